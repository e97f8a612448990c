/*
 * Picks the next screen once joining is done, given whether the device is a tablet. A destination
 * already set on the router wins and is resolved by the presenter. Otherwise, required terms lead
 * to the create prompt, and failing that the tile screen or the main screen opens, each wrapped in
 * a Single of Result.
 */
package app.onboarding.joinpadoqs

import android.content.Intent
import app.calendar.ModelConverters
import app.launch.DestinationRouter.Result
import com.cydador.android.core.MainTab
import com.cydador.android.features.onboarding.signup.createpadoqprompt.OnboardingCreateCydadorPromptActivity
import com.cydador.android.features.onboarding.signup.joinpadoqs.OnboardingJoinPadoqsActivity
import io.reactivex.Single
import io.reactivex.functions.Function

internal class NextDestinationMapper(val activity: OnboardingJoinPadoqsActivity
) : Function<Boolean, Single<Result>> {

    override fun apply(tablet: Boolean): Single<Result> {
        val destination = activity.router.destination
        return if (destination != null) {
            activity.presenter.navigate(activity, destination)
        } else if (activity.viewModel.termsRequired == true) {
            Single.just(Result.IntentResult(Intent(activity, OnboardingCreateCydadorPromptActivity::class.java)))
        } else {
            // Tablets get the tile action with no extra.
            val intent: Intent = if (tablet) {
                ModelConverters.withPackage(Intent("action.launch.tile"), activity)
            } else when (MainTab.Explore) {
                MainTab.Explore -> ModelConverters.withPackage(Intent("action.launch.main"), activity).putExtra("arg.main.actiontype", MainTab.Explore)
                MainTab.Chats -> ModelConverters.withPackage(Intent("action.launch.main"), activity).putExtra("arg.main.actiontype", MainTab.Chats)
            }
            Single.just(Result.IntentResult(intent))
        }
    }

}
