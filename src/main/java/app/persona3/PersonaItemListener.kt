/*
 * Attaches to the message icon of persona rows. a returns that icon for a PersonaViewHolder and
 * null for any other holder. c opens a chat for the row's persona through the view model.
 */
package app.persona3

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vitastudent.my.R

class PersonaItemListener(val fragment: PersonasFragment) : ge.a_2() {
  override fun a(viewHolder: RecyclerView.ViewHolder): View? {
    return when (viewHolder) {
      is PersonaDisplayItem.PersonaViewHolder -> {
        viewHolder.root.findViewById<ImageView>(R.id.iv_ipd_message)
      }

      else -> null
    }
  }

  override fun c(
    view: View,
    position: Int,
    fastAdapter: zd.b_2<*>,
    item: zd.k_2<*>
  ) {
    // The cast assumes every item is a PersonaDisplayItem, which is the only type this fragment's
    // adapter builds. Any other item type would throw ClassCastException.
    fragment.viewModel.openChat((item as PersonaDisplayItem).d.personaId)
  }
}
