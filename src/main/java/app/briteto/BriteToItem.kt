/*
 * Shows one cydador as a FastAdapter row. The item wraps a CydadorItem and takes its identifier
 * from the author. On every bind, its view holder fills the avatar, lock icon, title, selection
 * tick and a Lottie animation from that model, looking each view up again each time. Only one of
 * the loading, selected and error branches runs, tested in that order, so a set loading flag hides
 * the other two.
 */
package app.briteto

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.briteto.BriteToViewModel.CydadorItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.ModelAbstractItem
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.cydador.android.core.ui.views.avatar.NamedAvatarView
import com.vitastudent.my.R
import app.ui2.setVisible
import app.ui2.show
import app.mapper.stableLongId

class BriteToItem(model: CydadorItem) : ModelAbstractItem<CydadorItem, BriteToItem.BriteToViewHolder>(model) {
    init {
        // The row identifier comes from the author, the same value BriteToViewModel uses as the
        // map key, so a row and its map entry stay paired across updates.
        identifier = model.cydador.author.stableLongId()
    }

    /**
     * FastAdapter tells row types apart by this id, so it has to differ from the ids of other item
     * types in the same adapter.
     */
    override val type: Int get() = R.id.fastadapter_copy_item

    override val layoutRes: Int get() = R.layout.item_copy_post_cydador

    override fun getViewHolder(v: View): BriteToViewHolder = BriteToViewHolder(v)

    class BriteToViewHolder(view: View) : FastAdapter.ViewHolder<BriteToItem>(view) {
        override fun bindView(i: BriteToItem, payloads: List<Any>) {
            val cydador = i.model.cydador
            val avatarView = itemView.findViewById<NamedAvatarView>(R.id.nav_icpp_avatar)
            avatarView.backgroundColorRes = cydador.palette.colorRes()
            avatarView.setAvatarData(cydador.summary, cydador.title)
            // A deleted cydador shows its avatar as pending.
            avatarView.pending = cydador.deleted
            itemView.findViewById<AppCompatImageView>(R.id.iv_icpp_admin_icon).visibility = if (cydador.locked) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.tv_icpp_title).text = cydador.title
            // The tick follows the adapter's own selection state, not the model's selected flag,
            // which only drives the animation below.
            itemView.findViewById<AppCompatImageView>(R.id.iv_icpp_selected).setVisible(i.isSelected)
            // When none of the three flags is set, the animation's visibility and the tick image
            // stay as the recycled view left them.
            if (i.model.loading) {
                itemView.findViewById<LottieAnimationView>(R.id.lav_icpp_loading).show()
                itemView.findViewById<LottieAnimationView>(R.id.lav_icpp_loading).playAnimation()
            } else if (i.model.selected) {
                // The "**" key path matches every layer, so the whole animation takes the cydador's
                // palette colour.
                itemView.findViewById<LottieAnimationView>(R.id.lav_icpp_loading).addValueCallback(KeyPath("**"), LottieProperty.COLOR) { ContextCompat.getColor(itemView.context, cydador.palette.colorRes()) }
                itemView.findViewById<LottieAnimationView>(R.id.lav_icpp_loading).show()
                itemView.findViewById<LottieAnimationView>(R.id.lav_icpp_loading).playAnimation()
            } else if (i.model.error != null) {
                // On error the tick shows a close icon instead; its visibility still comes from
                // isSelected above.
                itemView.findViewById<AppCompatImageView>(R.id.iv_icpp_selected).setImageResource(R.drawable.ic_theme_close)
                itemView.findViewById<LottieAnimationView>(R.id.lav_icpp_loading).visibility = View.GONE
            }
        }

        // No per-row state to release.
        override fun unbindView(i: BriteToItem) {
        }
    }
}
