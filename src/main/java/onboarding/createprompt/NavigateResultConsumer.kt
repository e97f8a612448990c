/*
 * Finishes a navigation from the prompt: it hands the router's result, together with the
 * activity's signup state, launcher and package manager, to SignupNavigator.navigate, then closes
 * the prompt so that back does not return to it.
 */
package onboarding.createprompt

import com.cydador.android.features.onboarding.signup.createpadoqprompt.OnboardingCreateCydadorPromptActivity
import app.launch.DestinationRouter
import onboarding.SignupNavigator

internal class NavigateResultConsumer(
    private val activity: OnboardingCreateCydadorPromptActivity,
) : ix.f_2<DestinationRouter.Result> {

    override fun accept(result: DestinationRouter.Result) {
        with(this.activity) {
            SignupNavigator.navigate(
                signupState,
                launcher,
                this,
                packageManager,
                result,
                false,
            )

            finish()
        }
    }
}
