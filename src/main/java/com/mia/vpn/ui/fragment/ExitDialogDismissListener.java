/*
 * Click listener that dismisses the dialog given at construction; HomeFragment attaches it to the
 * exit dialog's cancel button, leaving the activity running.
 */
package com.mia.vpn.ui.fragment;

import android.app.Dialog;
import android.view.View;

final class ExitDialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    ExitDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
