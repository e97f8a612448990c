/*
 * Sends a tag click to the adapter's onItemClick callback, passing the item captured at
 * construction; nothing happens when that callback is null.
 */
package app.tags

import android.view.View
import com.cydador.android.core.ui.views.tags.TagsAdapter

class ItemClickListener<T>(

  private val item: T,

  private val adapter: TagsAdapter<T>,

  tag: TagsAdapter<T>.TagItem,

  viewHolder: TagsAdapter.TagViewHolder

): View.OnClickListener {

  override fun onClick(v: View?) {
    adapter.onItemClick?.invoke(item)
  }

}
