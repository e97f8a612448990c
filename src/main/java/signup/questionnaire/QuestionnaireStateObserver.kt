/*
 * Drives the sign-up questionnaire screen from the view model's completion state. Loading toggles
 * both the fragment and the activity's loading view. Failure shows an error dialog whose retry
 * resubmits the failed questions. Success picks a launch route and hands its result to
 * SignUpCompletionConsumer, which navigates and finishes the activity.
 */
package signup.questionnaire

import android.content.Intent
import androidx.lifecycle.Observer
import app.booking.DialogErrorHelper
import app.calendar.ModelConverters
import app.launch.DestinationRouter
import com.cydador.android.core.MainTab
import com.cydador.android.features.onboarding.signup.questionnaire.SignUpRequiredInfoActivity
import com.vitastudent.my.R
import d3.g_2
import signup.questionnaire.SignUpRequiredInfoViewModel.QuestionnaireCompletionState

class QuestionnaireStateObserver(private val activity: SignUpRequiredInfoActivity) : Observer<QuestionnaireCompletionState> {

    override fun onChanged(state: QuestionnaireCompletionState) {

        with(state) {
            val questionnaireFragment = activity.questionnaireFragment
            // Both flags come from the same check, so any non-loading state, failure included,
            // clears both spinners.
            questionnaireFragment.setLoading(this is QuestionnaireCompletionState.LoadingState)

            activity.loadingView.setLoading(this is QuestionnaireCompletionState.LoadingState)

            if (this is QuestionnaireCompletionState.FailedState) {
                val dialogBuilder = g_2.a_2(activity)
                dialogBuilder.p(R.string.core_error)
                dialogBuilder.b(R.string.core_error_try_again)
                dialogBuilder.n(R.string.core_try_again)
                // The failed state's questions travel into the retry listener, so retrying resends
                // the same answers.
                dialogBuilder.u = ErrorRetryClickListener(activity, questions)
                DialogErrorHelper.show(activity.binding.content.container, dialogBuilder)
            } else if (this is QuestionnaireCompletionState.SuccessState) {
                val destination = activity.launchParams.destination
                // A destination in the launch params wins. Otherwise the intent follows
                // isSuccessful: true opens the tile launch action, while false opens the main
                // screen with MainTab.Explore as the action type extra.
                val intentProducer = if (destination != null) {
                    activity.destinationResolver.resolve(activity, destination).z()
                } else {
                    val tab: MainTab? = MainTab.Explore
                    val intent = when {
                        isSuccessful -> ModelConverters.forContext(Intent("action.launch.tile"), activity)
                        tab == null -> ModelConverters.forContext(Intent("action.launch.main"), activity)
                        else -> when (tab) {
                            MainTab.Explore -> ModelConverters.forContext(Intent("action.launch.main"), activity)
                                .putExtra("arg.main.actiontype", tab)
                            MainTab.Chats -> ModelConverters.forContext(Intent("action.launch.main"), activity)
                                .putExtra("arg.main.actiontype", MainTab.Chats)
                        }
                    }
                    rx.t_2(DestinationRouter.Result.StartActivity(intent))
                }
                // The subscription is kept with the activity's other disposables.
                val disposable = intentProducer.n(SignUpCompletionConsumer(activity), kx.a_2.e, kx.a_2.c, kx.a_2.d)

                activity.disposables.b(disposable)
            }
        }
    }
}
