package app.tags

import android.view.View
import com.cydador.android.core.ui.views.tags.TagsAdapter

class ItemClickListener(

  private val item: Any?,

  private val adapter: TagsAdapter<*>,

  tag: TagsAdapter.TagItem,

  viewHolder: TagsAdapter.TagViewHolder

): View.OnClickListener {

  override fun onClick(v: View?) {
    // Nothing happens when the adapter has no item click callback.
    adapter.onItemClick?.invoke(item)
  }

}
