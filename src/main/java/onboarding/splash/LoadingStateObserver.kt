/*
 * Passes each Boolean to OnboardingSplashActivity.setExploreEnabled, then hides the loading
 * animation and puts back the explore label. This undoes the loading look that
 * ExploreStateObserver sets before a preload.
 */
package onboarding.splash

import android.view.View
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.cydador.android.core.ui.views.button.SolidGradientButton
import com.cydador.android.features.onboarding.splash.OnboardingSplashActivity
import com.vitastudent.my.R

/**
 * Loading state for explore button
 */
class LoadingStateObserver(private val activity: OnboardingSplashActivity) : Observer<Boolean> {
    override fun onChanged(p1: Boolean) {
        OnboardingSplashActivity.setExploreEnabled(activity, p1)
        // GONE rather than INVISIBLE, so the animation also stops taking layout space.
        activity.findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.GONE
        activity.findViewById<SolidGradientButton>(R.id.psgb_aos_explore).setText(R.string.feature_onboarding_splash_explore)
    }
}
