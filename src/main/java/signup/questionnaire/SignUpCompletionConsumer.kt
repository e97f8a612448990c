/*
 * Finishes the questionnaire once a launch route is ready. With no launch destination and a
 * profile flagged complete, the join padoqs onboarding screen opens and the result goes unused.
 * Otherwise SignupNavigator navigates with the result.
 */
package signup.questionnaire

import android.content.Intent
import app.launch.DestinationRouter
import com.cydador.android.features.onboarding.signup.joinpadoqs.OnboardingJoinPadoqsActivity
import com.cydador.android.features.onboarding.signup.questionnaire.SignUpRequiredInfoActivity
import ix.f_2
import onboarding.SignupNavigator

class SignUpCompletionConsumer(private val activity: SignUpRequiredInfoActivity) : f_2<DestinationRouter.Result> {

    override fun accept(result: DestinationRouter.Result) {

        val onboardingNavigator = SignupNavigator
        val launchParams = activity.launchParams
        val appNavigator = activity.navigator
        val context = activity
        val packageManager = activity.packageManager

        // isProfileComplete must already be set by the view model. If it is still null, the
        // regular navigation path is taken.
        if (launchParams.destination == null && activity.viewModel.isProfileComplete == true) {
            activity.startActivity(Intent(activity, OnboardingJoinPadoqsActivity::class.java))
        } else {
            onboardingNavigator.navigate(launchParams, appNavigator, context, packageManager, result, true)
        }

        // Runs after either branch, so the questionnaire screen closes whichever route was taken.
        activity.finish()
    }
}
