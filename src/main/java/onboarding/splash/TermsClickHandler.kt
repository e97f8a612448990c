/*
 * Opens the terms and conditions screen by its action string, ignoring the String argument, and
 * passes Option.Unset as the configuration extra.
 */
package onboarding.splash

import android.content.Intent
import app.calendar.ModelConverters
import app.model6.Option
import com.cydador.android.features.onboarding.splash.OnboardingSplashActivity

class TermsClickHandler(private val activity: OnboardingSplashActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        activity.startActivity(
            ModelConverters.scopeToApp(Intent("action.launch.termsandconditions"), activity)
                .putExtra("arg.termsandconditions.configuration", Option.Unset)
        )
    }
}
