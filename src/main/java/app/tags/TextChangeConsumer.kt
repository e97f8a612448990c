/*
 * Passes each string it receives to the adapter's onInputSubmit callback, if one is set.
 */
package app.tags

import com.cydador.android.core.ui.views.tags.TagsAdapter
import ix.f_2

class TextChangeConsumer(

  private val adapter: TagsAdapter<*>

): f_2<String> {

  override fun accept(t: String) {
    adapter.onInputSubmit?.invoke(t)
  }

}
