/*
 * Click handler that leaves the prompt for the next screen. A destination saved in the signup
 * state is routed through router; otherwise an intent is chosen from the view model's enabled
 * flag. Either way, the result is scheduled and handed to NavigateResultConsumer, which navigates
 * and finishes the activity, and the subscription is kept in the activity's disposables.
 */
package onboarding.createprompt

import android.content.Intent
import android.view.View
import com.cydador.android.core.MainTab
import com.cydador.android.features.onboarding.signup.createpadoqprompt.OnboardingCreateCydadorPromptActivity
import app.intents.withPackage
import app.launch.DestinationRouter
import scheduling.applyScheduler

internal class OpenMainOnClick(
    private val activity: OnboardingCreateCydadorPromptActivity,
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(this.activity) {
            val destination = signupState.destination
            val navigation: cx.v_2<DestinationRouter.Result> = if (destination != null) {
                router.navigate(this, destination)
            } else {
                val viewModel = viewModelLazy.value as CreateCydadorPromptViewModel
                // Requires a view state to have been delivered already; before the first one
                // arrives, value is null and this throws.
                val config = viewModel.state.value!!
                val activity: MainTab? = MainTab.Explore
                // When enabled is true this opens the tile screen; when false it opens main with
                // MainTab.Explore passed as arg.main.actiontype.
                val intent = if (config.enabled) {
                    Intent("action.launch.tile").withPackage(this)
                } else {
                    when (activity) {
                        null -> Intent("action.launch.main").withPackage(this)

                        MainTab.Explore -> Intent("action.launch.main").withPackage(this)
                            .putExtra("arg.main.actiontype", activity)

                        MainTab.Chats -> Intent("action.launch.main").withPackage(this)
                            .putExtra("arg.main.actiontype", MainTab.Chats)
                    }
                }

                tx.q_2(DestinationRouter.Result.IntentResult(intent))
            }

            val mainThreadScheduler = navigation
                .w(ey.a_2.c)

            val navigateObservable = schedulers.applyScheduler(mainThreadScheduler)

            val navigateResult = navigateObservable
                .u(
                    NavigateResultConsumer(this),
                    kx.a_2.e,
                )

            disposables.b(navigateResult)
        }
    }
}
