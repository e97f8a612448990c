/*
 * Reacts to each update state from the questionnaire view model. It toggles the fragment's loading
 * indicator and the activity debouncer, and shows a message for connection or other failures. On
 * success it returns the saved questions with their timestamp as the activity result and then
 * closes the activity.
 */
package questionnaire

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.questionnaire.PersonaEditQuestionnaireActivity
import com.vitastudent.my.R
import app.question.mapping.toModelQuestions
import questionnaire.QuestionnaireViewModel.UpdateState

/**
 * Performs specific handling of different [UpdateState] cases and calls proper methods
 */
class QuestionnaireResultObserver(private val activity: PersonaEditQuestionnaireActivity) : Observer<UpdateState> {
    override fun onChanged(update: UpdateState) {
        // Only the Loading state shows the indicator, so any error or success hides it again.
        activity.questionnaireFragment.setLoading(update == UpdateState.Loading)
        if (update == UpdateState.Loading) {
            activity.debouncer.setActive()
        } else {
            activity.debouncer.cancel()
        }

        when (update) {
            is UpdateState.NoConnection -> activity.showMessage(R.string.no_internet)
            is UpdateState.Error -> activity.showMessage(R.string.error_try_again)
            is UpdateState.Success -> {
                // The result holds the timestamp and the questions from the Success state, mapped
                // back to model questions.
                activity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra(
                                "arg.personaeditquestionnaire.result",
                                PersonaEditQuestionnaireActivity.Result(update.timestamp, update.questions.toModelQuestions()))
                )
                activity.finish()
            }
            else -> {
            }
        }


    }

}
