/*
 * List item for the top bar that shows an Entry's image in a frame sized from the entry. Equal
 * from and to give a square whose side is priority. Otherwise the width is from times priority and
 * the height is to times priority. Glide loads detail into the image, centre-cropped.
 */
package app.menu.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import app.model6.GlideHolder
import com.vitastudent.my.R
import app.binding2.ImageFrameBinding
import app.model2.Entry
import ui.binding.ModelBindingAdapter

class TopBarItem(model: Entry): ModelBindingAdapter<Entry, ImageFrameBinding>(model) {
  override fun h() = R.id.fast_adapter_top_bar_item

  /**
   * Throws with the resource name of icon_top_bar if the inflated layout lacks that view.
   */
  override fun createBinding(inflater: LayoutInflater, container: ViewGroup): ImageFrameBinding {
    val view = inflater.inflate(R.layout.item_top_bar, container, false)
    return (ViewBindings.findChildViewById<ImageView>(view, R.id.icon_top_bar) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
        R.id.icon_top_bar)}")).let { ImageFrameBinding(view as FrameLayout, it, view) }
  }

  override fun bindWithPayloads(viewBinding: ImageFrameBinding, payloads: List<*>) {
    // Assigning the params back makes the view request a new layout, so the new size takes effect.
    viewBinding.frameView.layoutParams = viewBinding.frameView.layoutParams.also { layout ->
      model.let {
        if (it.from == it.to) (it.priority).let {
          layout.height = it
          layout.width = it
        }
        else {
          // For example, from 2, to 1 and priority 100 give a frame 200 px wide and 100 px high.
          it.priority.let { r ->
            layout.height = it.to * r
            layout.width = it.from * r
          }
        }
      }
    }
    GlideHolder.with(viewBinding.imageView).load(model.detail).centerCrop().into(viewBinding.imageView)
  }
}
