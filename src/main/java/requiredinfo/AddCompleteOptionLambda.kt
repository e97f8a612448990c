/*
 * Adds a new question-builder row titled with the entered text, with an empty option set and
 * multipleVotes off, unless that text already matches a complete question key or a builder title,
 * ignoring case. Builder rows are shown after all complete questions, so the inserted adapter
 * position is offset by the count of complete questions. onAddClick is then fired so the owner can
 * react to the change.
 */
package requiredinfo

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.vitastudent.my.R

internal class AddCompleteOptionLambda(
    private val adapter: RequiredInfoDetailsAdapter,
    private val holder: RecyclerView.ViewHolder
) : (String) -> Unit {
    override fun invoke(it: String) {
        // check for duplicates here as well
        if (adapter.completeQuestions.any { item ->
                item.question.key.equals(it, ignoreCase = true)
            }) {
            // A duplicate only shows a short toast and returns, so nothing is added or notified.
            Toast.makeText(
                holder.itemView.context,
                R.string.core_create_cydador_required_info_option_exists_message,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (adapter.builderItems.any { item ->
                item.title.equals(it, ignoreCase = true)
            }) {
            Toast.makeText(
                holder.itemView.context,
                R.string.core_create_cydador_required_info_option_exists_message,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // add new item with an empty option set to list
        adapter.builderItems.apply {
            // The add must come before the notify, because the position is computed from lastIndex
            // after the add; for example, 3 complete questions and 2 builder rows afterwards give
            // position 3 + 1 = 4.
            add(
                RequiredInfoDetailsAdapter.QuestionBuilderItem(
                    title = it,
                    options = mutableSetOf(),
                    multipleVotes = false,
                    required = false
                )
            )
        }
        // notify item added
        adapter.notifyItemInserted(adapter.completeQuestions.size + adapter.builderItems.lastIndex)
        // update state
        adapter.onAddClick?.invoke()
    }

}
