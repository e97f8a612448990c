/*
 * Wraps the included pay-button layout. bind casts the given root to FrameLayout and finds the
 * button under it by id, and getRoot hands that root back.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of res/layout/layout_google_pay_button.xml, included by the payment confirmation screen.
 */
public final class LayoutGooglePayButtonBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button googlePayButton;

    public LayoutGooglePayButtonBinding(@NonNull FrameLayout rootView, @NonNull Button googlePayButton) {
        this.rootView = rootView;
        this.googlePayButton = googlePayButton;
    }

    @NonNull
    public static LayoutGooglePayButtonBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the root is any other type. findViewById returns
        // null when no descendant carries the id, and that null is stored in the field as is.
        return new LayoutGooglePayButtonBinding((FrameLayout) rootView,
                (Button) rootView.findViewById(com.vitastudent.my.R.id.google_pay_button));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
