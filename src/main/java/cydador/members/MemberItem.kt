/*
 * Renders one member row from a MemberModel. inflateItemView tints the message icon with the theme
 * colour once, when the row view is created. p fills the row on each call: the avatar, the name,
 * the admin label, the message icon and the badges. It also routes taps on the row and on the
 * message icon to the two callbacks passed to the constructor.
 */
package cydador.members

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.category.ColorPalette
import app.ui.adapter.ModelItem
import com.cydador.android.core.glide.AppRequestBuilder
import com.cydador.android.core.model.persona.MemberModel
import com.cydador.android.core.model.persona.badgeIds
import com.cydador.android.core.model.persona.displayName
import com.cydador.android.core.model.persona.email
import com.cydador.android.core.model.persona.id
import com.cydador.android.core.model.persona.isAdmin
import com.cydador.android.core.model.persona.starred
import com.cydador.android.core.ui.views.badges.BadgesDisplayContainer
import com.vitastudent.my.R
import de.hdodenhof.circleimageview.CircleImageView
import app.calendar.tintDrawableRes
import images.GlideHolder
import ui.clicks.setDebouncedClickListener
import app.ui2.visibleIf

class MemberItem(
  model: MemberModel,
  private val theme: ColorPalette,
  private val onProfileClick: (MemberModel) -> Unit,
  private val onMessageClick: (MemberModel) -> Unit,
  isListItem: Boolean
) : ModelItem<MemberModel, MemberItem.MemberViewHolder>(model) {

  init {
    // The id's hashCode is widened to Long, so items built for the same member id get equal
    // identifiers.
    identifier = model.id.hashCode().toLong()
  }

  override val layoutResId: Int
    get() = R.layout.item_cydador_member

  /**
   * Returns the same resource id for every MemberItem, whatever the model.
   */
  override fun h(): Int {
    return R.id.fastadapter_cydador_member
  }

  override fun createViewHolder(view: View): MemberViewHolder {
    return MemberViewHolder(
      view
    )
  }

  override fun p(
    holder: MemberViewHolder,
    payloads: List<Any?>
  ) {
    val itemView = holder.itemView
    // Copies the item's selected state onto the row view each time p runs.
    itemView.isSelected = selected
    val context = itemView.context
    val avatarView = itemView.findViewById<CircleImageView>(R.id.civ_ipm_avatar)
    val request = GlideHolder.with(context).newRequest()
    // The avatar is loaded by the member's email. The cast requires the request to be an
    // AppRequestBuilder, and the placeholder is shown while no image is set.
    request.load(model.email)
    (request as AppRequestBuilder<*>)
      .placeholder(R.drawable.ic_profile_placeholder)
      .withoutAnimation()
      .cloneWithDefaults()
      .into(avatarView)
    itemView.findViewById<TextView>(R.id.tv_ipm_name).text = model.displayName
    // GONE rather than INVISIBLE, so the label takes no space for non-admin members.
    itemView.findViewById<TextView>(R.id.tv_ipm_is_admin_label).visibility =
      if (model.isAdmin) View.VISIBLE else View.GONE
    // A tap anywhere on the row passes this model to onProfileClick.
    itemView.setDebouncedClickListener { onProfileClick(model) }

    // visibleIf gets true when starred is false or null, so only starred members hide the message
    // icon.
    itemView.findViewById<ImageView>(R.id.iv_ipm_message).visibleIf(model.starred != true)
    itemView.findViewById<ImageView>(R.id.iv_ipm_message).setDebouncedClickListener { onMessageClick(model) }

    itemView.findViewById<BadgesDisplayContainer>(R.id.badges_display).setBadges(model.badgeIds)
  }

  override fun inflateItemView(
    context: Context,
    parent: ViewGroup
  ): View {
    return super.inflateItemView(context, parent)
      .also {
        // The tint is applied at inflation, not in p, so binding does not repeat it.
        it.findViewById<ImageView>(R.id.iv_ipm_message).drawable.tintDrawableRes(it.context, theme.colorRes())
      }
  }

  class MemberViewHolder(
    itemView: View
  ) : RecyclerView.ViewHolder(itemView)
}
