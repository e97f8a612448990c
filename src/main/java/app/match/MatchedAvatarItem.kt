/*
 * Shows one CardDraft as an avatar in the carousel of matches. Its identifier comes from the
 * draft's author, so MatchedAvatarDiff treats drafts from the same author as the same entry and
 * compares their models for content. createBinding inflates the layout and builds AvatarBinding by
 * hand. bindView sets the avatar data and animates it to a full or dimmed look depending on
 * selection.
 */
package app.match

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import app.cards.draft.CardDraft
import app.mapper.Mappers
import app.ui.bindings.AvatarBinding
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import com.mikepenz.fastadapter.diff.DiffCallback
import com.cydador.android.core.ui.views.avatar.NamedAvatarView
import com.vitastudent.my.R

/** A Cydador match to be displayed as part of the carousel. */
class MatchedAvatarItem(model: CardDraft) : ModelAbstractBindingItem<CardDraft, AvatarBinding>(model) {
    init {
        // The author-derived identifier is what the observer uses to select this entry again after
        // an update.
        identifier = Mappers.stableLongId(model.author)
    }

    override val type = 0

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): AvatarBinding {
        val view = inflater.inflate(R.layout.item_matched_cydador, parent, false)
        // Throws with the resource name when the layout has no avatar child.
        val avatar = ViewBindings.findChildViewById<NamedAvatarView>(view, R.id.avatar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.avatar)
            )
        // The layout's root must be a FrameLayout, or the cast throws.
        return AvatarBinding(
            view as FrameLayout,
            avatar,
        )
    }

    override fun bindView(binding: AvatarBinding, payloads: List<Any>) {
        binding.avatar.setAvatarData(model.summary, model.title)

        // A selected avatar fades from 0.3 to 1 and grows from 80% to full size around its center;
        // an unselected one does the reverse. Every bind restarts the animation, so rebinding a
        // selected item plays it again from 0.3.
        val (alpha, scale) = when {
            isSelected -> AlphaAnimation(0.3f, 1f) to ScaleAnimation(
                0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f,
            )
            else -> AlphaAnimation(1f, 0.3f) to ScaleAnimation(
                1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f,
            )
        }

        // The 300 ms duration applies to both animations, and fillAfter keeps the end state, so
        // unselected avatars stay at 0.3 alpha and 80% size.
        val set = AnimationSet(true).apply {
            duration = 300
            addAnimation(alpha)
            addAnimation(scale)
            fillAfter = true
        }
        binding.avatar.startAnimation(set)
    }

    class MatchedAvatarDiff : DiffCallback<MatchedAvatarItem> {
        override fun areItemsTheSame(o: MatchedAvatarItem, o1: MatchedAvatarItem): Boolean =
            o.identifier == o1.identifier

        override fun areContentsTheSame(o: MatchedAvatarItem, o1: MatchedAvatarItem): Boolean =
            o.model == o1.model

        /**
         * A null payload means a changed avatar is rebound in full.
         */
        override fun getChangePayload(o: MatchedAvatarItem, i: Int, o1: MatchedAvatarItem, i1: Int): Any? = null
    }
}
