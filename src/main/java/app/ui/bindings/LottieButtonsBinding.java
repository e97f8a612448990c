/*
 * Bundles the views of a layout with a gradient primary button and a stroked secondary button
 * inside a ConstraintLayout, plus a FrameLayout; the constructor receives seven views and getRoot
 * returns the ConstraintLayout.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.cydador.android.core.ui.views.button.PaletteStrokedButton;

import binding.BindingHolder;

public final class LottieButtonsBinding implements BindingHolder {

    public final ConstraintLayout root;

    public final PaletteSolidGradientButton primaryButton;

    public final PaletteStrokedButton secondaryButton;

    public final FrameLayout frame;

    /**
     * Only root, the two buttons and frame are reachable through this binding's fields, so the
     * Lottie views and the scroll view must be looked up from root if code needs them.
     */
    public LottieButtonsBinding(
                                    ConstraintLayout root,
                                    PaletteSolidGradientButton primaryButton,
                                    LottieAnimationView lottie,
                                    PaletteStrokedButton secondaryButton,
                                    LottieAnimationView lottieSmall,
                                    FrameLayout frame,
                                    NestedScrollView scrollView
                                ) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.frame = frame;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
