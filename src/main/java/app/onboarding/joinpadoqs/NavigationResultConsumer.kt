/*
 * Acts on a routing Result from the join screen. An intent aimed at the create prompt activity is
 * started as is, and any other result goes to SignupNavigator with the activity's router and form
 * field.
 */
package app.onboarding.joinpadoqs

import app.launch.DestinationRouter.Result
import com.cydador.android.features.onboarding.signup.createpadoqprompt.OnboardingCreateCydadorPromptActivity
import com.cydador.android.features.onboarding.signup.joinpadoqs.OnboardingJoinPadoqsActivity
import io.reactivex.functions.Consumer
import onboarding.SignupNavigator

internal class NavigationResultConsumer(val activity: OnboardingJoinPadoqsActivity
) : Consumer<Result> {

    override fun accept(result: Result) {
        // The create prompt is started directly, everything else goes through the signup navigator.
        if (result is Result.IntentResult && result.intent.component?.className == OnboardingCreateCydadorPromptActivity::class.java.name) {
            activity.startActivity(result.intent)
        } else {
            SignupNavigator.navigate(
                    activity.router,
                    activity.formField,
                    activity,
                    activity.packageManager,
                    result,
                    true
            )
        }
        // Runs after either branch, so the join activity always finishes once a result arrives.
        activity.finish()
    }

}
