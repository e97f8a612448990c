/*
 * On click, removes the captured item from the adapter only if the adapter's itemFilter returns
 * true for it; otherwise the click has no effect.
 */
package app.tags

import android.view.View
import com.cydador.android.core.ui.views.tags.TagsAdapter

class ItemRemoveClickListener<T>(

  private val item: T,

  private val adapter: TagsAdapter<T>,

  tag: TagsAdapter<T>.TagItem,

  viewHolder: TagsAdapter.TagViewHolder

): View.OnClickListener {

  override fun onClick(v: View?) {
    val allowed = adapter.itemFilter.invoke(item)
    if (allowed) adapter.removeItem(item)
  }

}
