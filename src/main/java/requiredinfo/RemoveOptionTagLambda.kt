package requiredinfo

import com.cydador.android.core.ui.views.tags.TagsAdapter
import kotlin.jvm.internal.Ref

internal class RemoveOptionTagLambda(
    private val adapter: RequiredInfoDetailsAdapter,
    private val item: RequiredInfoDetailsAdapter.Item,
    private val tagsHolder: Ref.ObjectRef<TagsAdapter<String>>
) : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        // Other item types are ignored.
        if (item is RequiredInfoDetailsAdapter.QuestionBuilderItem) {
            // Builder items reaching here must already have an option set, or this throws.
            item.options!!.remove(it)
            adapter.refreshTags(tagsHolder.element, item)
            adapter.onAddClick?.invoke()
        }
        // Always false, whether or not anything was removed.
        return false
    }
}
