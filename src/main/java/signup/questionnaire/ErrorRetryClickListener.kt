/*
 * Retries a failed save: when the error dialog's action fires, the same question list goes back to
 * the activity view model's saveRequiredInfo.
 */
package signup.questionnaire

import app.questionnaire.question.Question
import com.cydador.android.features.onboarding.signup.questionnaire.SignUpRequiredInfoActivity
import com.afollestad.materialdialogs.DialogAction
import d3.g_2

class ErrorRetryClickListener(private val activity: SignUpRequiredInfoActivity, private val questions: List<Question>?) : g_2.f_2 {

    override fun a(dialog: g_2, action: DialogAction) {
        activity.viewModel.saveRequiredInfo(questions)
    }
}
