/*
 * Binds one persona to a row layout. v builds the view holder and tints its message icon with the
 * palette colour. p fills in the avatar, the name and the message icon's visibility each time the
 * row is bound. personaType and canMessage are fixed per item, while the persona fields are read
 * from d at bind time.
 */
package app.persona3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bf.GlideRequests
import com.vitastudent.my.R
import de.hdodenhof.circleimageview.CircleImageView
import app.calendar.tintDrawableRes
import app.category.ColorPalette
import app.ui2.visibleIf

class PersonaDisplayItem(
    model: PersonaData,
    val personaType: ColorPalette,
    val canMessage: Boolean
) : fe.c_2<PersonaData, PersonaDisplayItem.PersonaViewHolder>(model) {

  override fun e(): Int = R.layout.item_persona_display

  override fun h(): Int = R.id.fastadapter_persona_display

  override fun v(view: View): PersonaViewHolder {
    return PersonaViewHolder(view).apply {
      val context = itemView.context
      itemView.findViewById<ImageView>(R.id.iv_ipd_message).also {
        // This runs once per new holder rather than in p, so rebinding a recycled row does not
        // repeat the tint.
        it.drawable.tintDrawableRes(context, personaType.colorRes())
      }
    }
  }

  override fun p(holder: PersonaViewHolder, payloads: List<Any>) {
    holder.itemView.isSelected = b
    holder.root.also {
      with(it.context) {
        val avatarUrl = d.avatarUrl

        // The placeholder fills the circular view until avatarUrl loads, and centerCrop fills the
        // view without distortion.
        it.findViewById<CircleImageView>(R.id.civ_ipd_avatar).apply {
          (z3.e_2.e(this@with) as GlideRequests)
              .asDrawable()
              .load(avatarUrl)
              .placeholder(R.drawable.ic_profile_placeholder)
              .withoutAnimation()
              .centerCrop()
              .into(this)
        }

        // Falls back to name when displayName is null. If both are null, the text is left empty.
        it.findViewById<TextView>(R.id.tv_ipd_name).text = d.displayName ?: d.name
        // The message icon is only shown for other personas when messaging is allowed
        it.findViewById<ImageView>(R.id.iv_ipd_message).visibleIf(canMessage && !d.isSelf)
      }
    }
  }

  class PersonaViewHolder(val root: View) : RecyclerView.ViewHolder(root)
}
