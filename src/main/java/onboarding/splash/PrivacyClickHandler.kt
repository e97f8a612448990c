/*
 * Opens the privacy policy screen by its action string and ignores the String it is invoked with.
 */
package onboarding.splash

import android.content.Intent
import app.calendar.ModelConverters
import com.cydador.android.features.onboarding.splash.OnboardingSplashActivity

class PrivacyClickHandler(private val activity: OnboardingSplashActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        activity.startActivity(
            ModelConverters.scopeToApp(Intent("action.launch.privacypolicy"), activity)
        )
    }
}
