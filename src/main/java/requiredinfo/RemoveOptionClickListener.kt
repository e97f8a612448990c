/*
 * Removes the builder row with the matching id and reports the removal at its adapter position,
 * then fires onAddClick.
 */
package requiredinfo

import android.view.View

internal class RemoveOptionClickListener(
    private val adapter: RequiredInfoDetailsAdapter,
    private val item: RequiredInfoDetailsAdapter.Item
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // remove and notify
        val listItemIndex = adapter.builderItems.indexOfFirst { it.id == item.id }
        adapter.builderItems.removeAt(listItemIndex)
        // Builder rows follow the complete questions; for example, 2 complete questions and
        // builder index 1 give position 3.
        adapter.notifyItemRemoved(
            adapter.completeQuestions.size + listItemIndex
        )
        adapter.onAddClick?.invoke()
    }

}
