/*
 * Clears the answer of a complete question by passing the question with a null answer to the
 * adapter's onAnswerChanged callback.
 */
package requiredinfo

import android.view.View

internal class ClearAnswerClickListener(
    private val adapter: RequiredInfoDetailsAdapter,
    private val item: RequiredInfoDetailsAdapter.Item
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onAnswerChanged?.invoke(
            Pair(
                (item as RequiredInfoDetailsAdapter.CompleteQuestion).question,
                null
            )
        )
    }

}
