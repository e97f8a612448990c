/*
 * Reports the text currently held by a complete question's text-input model as that question's
 * answer through onAnswerChanged.
 */
package requiredinfo

import android.view.View
import app.item.ValidatedText as InputQuestionModel

internal class CompleteQuestionClickListener(
    private val adapter: RequiredInfoDetailsAdapter,
    private val item: RequiredInfoDetailsAdapter.Item
) : View.OnClickListener {
    /**
     * Both casts throw if the row is not a CompleteQuestion or its question is not a
     * ValidatedText, imported here as InputQuestionModel.
     */
    override fun onClick(v: View) {
        adapter.onAnswerChanged?.invoke(
            Pair(
                (item as RequiredInfoDetailsAdapter.CompleteQuestion).question,
                (item.question as InputQuestionModel).text
            )
        )
    }
}
