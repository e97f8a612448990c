// Stands in for androidx.core's ViewPropertyAnimatorCompat under its shrunken name: the animator of
// one view's properties, handing on to the view's own ViewPropertyAnimator.
package app.views;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class v_2 {
    private final View view;

    public v_2(View view) {
        this.view = view;
    }

    public ViewPropertyAnimator animator() {
        return view.animate();
    }
}
