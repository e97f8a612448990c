/*
 * Click handler that opens the create screen with a Flag(true) configuration and then finishes the
 * prompt, so the new screen replaces it and back does not return to the prompt.
 */
package onboarding.createprompt

import android.content.Intent
import android.view.View
import com.cydador.android.features.onboarding.signup.createpadoqprompt.OnboardingCreateCydadorPromptActivity
import app.model6.Flag
import app.intents.withPackage

internal class OpenCreateCydadorAction(
    private val activity: OnboardingCreateCydadorPromptActivity,
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(this.activity) {
            val configuration = Flag(true)

            this.startActivity(
                Intent("action.launch.createpadoq").withPackage(this)
                    .putExtra("arg.createpadoq.configuration", configuration),
            )

            finish()
        }
    }
}
