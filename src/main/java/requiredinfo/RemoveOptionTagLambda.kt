/*
 * Removes a tapped tag from a builder row's option set, rebinds the tags and fires onAddClick.
 * Rows of other types are ignored.
 */
package requiredinfo

import com.cydador.android.core.ui.views.tags.TagsAdapter

internal class RemoveOptionTagLambda(
    private val adapter: RequiredInfoDetailsAdapter,
    private val item: RequiredInfoDetailsAdapter.Item,
    private val tagsHolder: TagsAdapter<*>
) : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        if (item is RequiredInfoDetailsAdapter.QuestionBuilderItem) {
            item.options!!.remove(it as String)
            adapter.bindTags(tagsHolder, item)
            adapter.onAddClick?.invoke()
        }
        // Returns false in every case, including for rows that are not builder items.
        return false
    }
}
