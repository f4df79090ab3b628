/*
 * Click listener that dismisses the dialog passed to its constructor; HomeFragment attaches it to
 * the disconnect dialog's cancel button.
 */
package com.mia.vpn.ui.fragment;

import android.app.Dialog;
import android.view.View;

final class DisconnectDialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    DisconnectDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
