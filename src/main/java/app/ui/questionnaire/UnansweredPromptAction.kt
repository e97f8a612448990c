/*
 * A function object that takes the clicked view, ignores it and shows a short toast using the
 * question view's context.
 */
package app.ui.questionnaire

import android.view.View
import android.widget.Toast
import com.cydador.android.core.ui.features.questionnaire.QuestionView
import com.vitastudent.my.R

/**
 * Shows a toast asking the user to answer the question.
 */
internal class UnansweredPromptAction(private val questionView: QuestionView) : (View) -> Unit {
    /**
     * v is not used; only questionView supplies the context for the toast.
     */
    override fun invoke(v: View) {
        Toast.makeText(
            questionView.context,
            R.string.core_questionnaire_unanswered_question_prompt,
            Toast.LENGTH_SHORT
        ).show()
    }
}
