/*
 * Reads the text in the holder's action field and returns the adapter to PREVIEW mode when
 * inputFilter accepts it. It then reports whether the item limit is reached, and invoke lets it be
 * used as a plain function.
 */
package app.tags

import androidx.appcompat.widget.AppCompatEditText
import com.cydador.android.core.ui.views.tags.TagsAdapter
import com.vitastudent.my.R

class TagSubmitAction(

    val adapter: TagsAdapter<*>,

    val holder: TagsAdapter.ActionViewHolder

) : () -> Boolean {

    // Accepts the typed tag and reports whether the tag limit has been reached.
    fun submit(): Boolean {
        val input = holder.itemView.findViewById<AppCompatEditText>(R.id.et_ita_action)
        val text = input.text.toString()
        val allowed = adapter.inputFilter.invoke(text)
        if (allowed) {
            adapter.mode = TagsAdapter.ViewMode.PREVIEW
            adapter.updateInputField(holder)
        }
        // A maxItems of -1 disables the limit, so the result is then always false; with maxItems
        // 3, three items give true.
        return adapter.maxItems != -1 && adapter.items.size >= adapter.maxItems
    }

    override fun invoke(): Boolean = submit()

}
