// Stand-in for AndroidX's ConstraintLayout: a plain frame that lays its children out as FrameLayout does.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    /**
     * Constraint attributes are ignored; AndroidX positions children by them.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
