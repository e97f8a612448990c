/*
 * Turns an EvbeTixModel into a list row. createBinding inflates the row layout and resolves its
 * avatar, description and title views into a CydadorItemBinding. bindWithPayloads then fills those
 * views from the model held by the ModelBindingAdapter base.
 */
package evbetix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding2.CydadorItemBinding
import app.ui2.show
import com.cydador.android.core.ui.views.avatar.NamedAvatarView
import com.vitastudent.my.R
import ui.binding.ModelBindingAdapter

class EvbeTixItem(model: EvbeTixModel) : ModelBindingAdapter<EvbeTixModel, CydadorItemBinding>(model) {

  override fun h(): Int = R.id.fastadapter_cydador_list_item

  /**
   * Views are looked up one at a time, and missingId is moved on before each lookup, so a failure
   * names the first absent view. For example, a layout lacking only the description view throws
   * with that id's resource name.
   */
  override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): CydadorItemBinding {
    val view = layoutInflater.inflate(R.layout.item_cydador_list, parent, false)
    // Id of the first child view that could not be found
    var missingId = R.id.avatar
    val avatar = ViewBindings.findChildViewById<NamedAvatarView>(view, R.id.avatar)
    if (avatar != null) {
      missingId = R.id.description
      val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
      if (description != null) {
        missingId = R.id.title
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
        if (title != null) {
          return CydadorItemBinding(view as ConstraintLayout, avatar, description, title)
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  /**
   * Payloads are ignored, so every call rebinds all fields. The description is set to GONE when
   * the subtitle is null or blank, which also resets a recycled row that showed one before.
   */
  override fun bindWithPayloads(binding: CydadorItemBinding, payloads: List<*>) {
    binding.title.text = model.title
    binding.description.apply {
      val description = model.subtitle
      if (description.isNullOrBlank().not()) {
        text = description
        show()
      } else visibility = View.GONE
    }
    binding.avatar.setAvatarData(model.avatarName, model.title)
    binding.avatar.backgroundColorRes = model.status.colorRes()
  }
}
