/*
 * Holds the terms screen's views as given to the constructor: the accept button, a background
 * view, a Lottie loading animation and the ViewPager2 holding the terms contents. No lookup
 * happens here, and getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of res/layout/fragment_terms_and_conditions.xml, which TermsFragment looks up and hands in.
 */
public final class TermsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button accept;

    @NonNull
    public final View background;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    /**
     * ViewPager2 gets its pages from an adapter, which this binding does not set.
     */
    @NonNull
    public final ViewPager2 termsContents;

    public TermsBinding(@NonNull ConstraintLayout rootView, @NonNull Button accept, @NonNull View background,
            @NonNull LottieAnimationView loadingAnimation, @NonNull ViewPager2 termsContents) {
        this.rootView = rootView;
        this.accept = accept;
        this.background = background;
        this.loadingAnimation = loadingAnimation;
        this.termsContents = termsContents;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
