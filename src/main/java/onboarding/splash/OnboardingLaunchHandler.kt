/*
 * Click handler that turns Firebase Analytics collection on and then opens the onboarding screen,
 * with a Receipt carrying AuthAction.LOG_IN as its configuration.
 */
package onboarding.splash

import android.content.Intent
import android.view.View
import app.calendar.ModelConverters
import app.model6.Receipt
import com.google.firebase.analytics.FirebaseAnalytics
import com.cydador.android.core.AuthAction
import com.cydador.android.features.onboarding.splash.OnboardingSplashActivity

class OnboardingLaunchHandler(private val activity: OnboardingSplashActivity) : (View) -> Unit {
    /**
     * The clicked view is not used.
     */
    override fun invoke(p1: View) {
        // The explore click in ExploreStateObserver takes the same first step before acting.
        FirebaseAnalytics.getInstance(activity).setAnalyticsCollectionEnabled(true)
        activity.startActivity(
            ModelConverters.scopeToApp(Intent("action.launch.onboarding"), activity)
                .putExtra("arg.onboarding.configuration", Receipt(AuthAction.LOG_IN))
        )
    }

}
