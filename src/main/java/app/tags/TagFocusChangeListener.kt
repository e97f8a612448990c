/*
 * Puts the adapter in INPUT mode while the view has focus and in PREVIEW mode once it loses focus.
 */
package app.tags

import android.view.View
import com.cydador.android.core.ui.views.tags.TagsAdapter

class TagFocusChangeListener(

  private val adapter: TagsAdapter<*>,

  private val holder: TagsAdapter.ActionViewHolder

): View.OnFocusChangeListener {

  override fun onFocusChange(v: View?, hasFocus: Boolean) {
    if (!hasFocus) adapter.mode = TagsAdapter.ViewMode.PREVIEW
    else  adapter.mode = TagsAdapter.ViewMode.INPUT
    // Runs after both branches, so updateInputField always receives the mode that was just set.
    adapter.updateInputField(holder)
  }

}
