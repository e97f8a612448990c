/*
 * Reacts to each SplashState by showing the explore button only when a session exists and by
 * replacing its click listener. The listener turns analytics collection on. If exploreEnabled
 * already has a value, it calls setExploreEnabled with the state's hasProfile. Otherwise it shows
 * the loading animation, clears the button text and starts preloadData.
 */
package onboarding.splash

import androidx.lifecycle.Observer
import app.ui2.setVisible
import app.ui2.show
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.cydador.android.core.ui.views.button.SolidGradientButton
import com.cydador.android.features.onboarding.splash.OnboardingSplashActivity
import com.vitastudent.my.R
import ui.clicks.setDebouncedClickListener

class ExploreStateObserver(private val activity: OnboardingSplashActivity) : Observer<OnboardingSplashViewModel.SplashState> {
    override fun onChanged(p1: OnboardingSplashViewModel.SplashState) {
        activity.findViewById<SolidGradientButton>(R.id.psgb_aos_explore).setVisible(p1.hasSession)
        // The listener is replaced on each state, so a click uses the hasProfile of the latest
        // state seen.
        activity.findViewById<SolidGradientButton>(R.id.psgb_aos_explore).setDebouncedClickListener {
            FirebaseAnalytics.getInstance(activity).setAnalyticsCollectionEnabled(true)
            // A null value means no preload has reported yet, so the tap starts one instead of
            // acting.
            if (activity.viewModel.exploreEnabled.value != null) {
                OnboardingSplashActivity.setExploreEnabled(activity, p1.hasProfile)
            } else {
                activity.findViewById<LottieAnimationView>(R.id.loading_animation).show()
                activity.findViewById<SolidGradientButton>(R.id.psgb_aos_explore).setText(null)
                activity.viewModel.preloadData()
            }
        }
    }
}
