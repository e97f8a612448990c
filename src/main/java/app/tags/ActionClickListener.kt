/*
 * Forwards a click to the adapter's onAddClick callback; the click does nothing when that callback
 * is null.
 */
package app.tags

import android.view.View
import com.cydador.android.core.ui.views.tags.TagsAdapter

class ActionClickListener(

  private val adapter: TagsAdapter<*>

): View.OnClickListener {

  override fun onClick(v: View?) {
    adapter.onAddClick?.invoke()
  }

}
