/*
 * Forwards a selection as an answer only when the adapter is in RESULTS mode and the row is a
 * complete question.
 */
package requiredinfo

internal class ResultSelectionLambda(
    private val adapter: RequiredInfoDetailsAdapter,
    private val item: RequiredInfoDetailsAdapter.Item
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if (adapter.mode == RequiredInfoDetailsAdapter.Mode.RESULTS) {
            if(item is RequiredInfoDetailsAdapter.CompleteQuestion) {
                // The cast only checks for a Pair; only the first element becomes the answer, and
                // the second is ignored.
                @Suppress("UNCHECKED_CAST")
                val selection = it as Pair<String, String>
                adapter.onAnswerChanged?.invoke(
                    Pair(
                        item.question,
                        selection.first
                    )
                )
            }
        }
    }
}
