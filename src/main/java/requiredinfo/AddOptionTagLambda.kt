/*
 * Handles a tag typed into a builder row. Non-blank text is added to the row's option set,
 * creating the set when it is still null, and then the tags are rebound, the tag view refreshed
 * and onAddClick fired. A string already in the set shows a toast instead.
 */
package requiredinfo

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.views.tags.TagsAdapter
import com.vitastudent.my.R

internal class AddOptionTagLambda(
    private val adapter: RequiredInfoDetailsAdapter,
    private val questionBuilder: RequiredInfoDetailsAdapter.Item,
    private val tagsHolder: TagsAdapter<*>,
    private val tagsView: TagsAdapter<*>,
    private val holder: RecyclerView.ViewHolder
) : (String) -> Boolean {
    /**
     * Returns false for any non-blank input, whether it was added or rejected as a duplicate, and
     * true only for blank input, which is otherwise ignored.
     */
    override fun invoke(it: String): Boolean {
        if (it.isNotBlank()) {
            // The cast throws ClassCastException if the row is not a QuestionBuilderItem.
            with(questionBuilder as RequiredInfoDetailsAdapter.QuestionBuilderItem) {
                // add is case-sensitive and returns false when an equal string is already present;
                // the safe call yields null when options is null.
                val addSuccess = options?.add(it)
                if (addSuccess == null) {
                    options = mutableSetOf(it)
                }
                // no option set yet: the new set holds the option, so it counts as added
                if (addSuccess ?: true) {
                    adapter.bindTags(tagsHolder, questionBuilder)
                    tagsView.notifyDataSetChanged()
                    adapter.onAddClick?.invoke()
                } else {
                    Toast.makeText(
                        holder.itemView.context,
                        R.string.core_create_cydador_required_info_option_exists_message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            return false
        }
        return true
    }
}
