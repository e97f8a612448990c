/*
 * Wraps a MatchData as a FastAdapter card. createBinding inflates the card layout and hands the
 * container the given MatchListener; bindView passes the playback controller, settings and model
 * to the root view's bind. The nested click hooks find the positive and negative buttons and ask
 * MatchesFragment to swipe the card right or left. They reach the fragment through their concrete
 * subclasses. MatchItemDiff matches items by identifier and compares models, so a list update
 * keeps cards whose match id is unchanged.
 */
package app.match

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.VideoPlaybackController
import app.mapper.Mappers
import app.settings.AppSettings
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import com.mikepenz.fastadapter.diff.DiffCallback
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.cydador.android.databinding.ItemMatchItemBinding
import com.cydador.android.ui.main.match.MatchItemContainer
import com.cydador.android.ui.main.match.MatchView
import com.vitastudent.my.R
import com.yuyakaido.android.cardstackview.Direction

/** Card displayed in the match fragment */
class MatchItem(
    val profileCallbacks: VideoPlaybackController,
    val photoLoader: AppSettings,
    model: MatchData,
    val itemListener: MatchListener,
) : ModelAbstractBindingItem<MatchData, ItemMatchItemBinding>(model) {
    /**
     * The identifier is derived from matchId, so two items with the same matchId count as the same
     * item in MatchItemDiff.
     */
    override var identifier: Long = Mappers.stableLongId(model.matchId)
    override val type = 0

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemMatchItemBinding {
        val view = inflater.inflate(R.layout.item_match_item, parent, false)

        val binding = ItemMatchItemBinding.bind(view)
        // The listener is set once, when the binding is created, not on every bind.
        val card = binding.root

        (card.findViewById(R.id.container) as MatchItemContainer).listener = itemListener

        return binding
    }

    override fun bindView(binding: ItemMatchItemBinding, payloads: List<Any>) {
        // Payloads are ignored, so every bind passes the full model again.
        binding.root.bind(
            videos = profileCallbacks,
            current = photoLoader,
            post = model,
        )
    }

    /**
     * Click hook on the positive button of a [ItemMatchItemBinding] card.
     *
     * Swipes the card to the right.
     *
     */
    abstract class RightSwipeOverlay : ClickEventHook<MatchItem>() {
        /**
         * Returns the positive button for the hook to attach to; a holder that is not a
         * BindingViewHolder of this binding yields null, and no click is attached.
         */
        override fun onBind(holder: RecyclerView.ViewHolder): View? = (holder as? BindingViewHolder<*>)?.let { viewHolder ->
            (viewHolder.binding as? ItemMatchItemBinding)?.let { binding ->
                binding.root.findViewById<View>(R.id.positive)
            }
        }

        override fun onClick(v: View, position: Int, adapter: FastAdapter<MatchItem>, item: MatchItem) {
            // The cast requires this hook to be a MatchRightSwipeOverlay; any other subclass
            // throws ClassCastException here.
            MatchesFragment.swipeCard((this as MatchRightSwipeOverlay).owner, Direction.Right)
        }
    }

    /**
     * Click hook on the negative button of a [ItemMatchItemBinding] card.
     *
     * Swipes the card to the left.
     *
     */
    abstract class LeftSwipeOverlay : ClickEventHook<MatchItem>() {
        /**
         * Returns the negative button to attach to, or null for a holder of another kind.
         */
        override fun onBind(holder: RecyclerView.ViewHolder): View? = (holder as? BindingViewHolder<*>)?.let { viewHolder ->
            (viewHolder.binding as? ItemMatchItemBinding)?.let { binding ->
                binding.root.findViewById<View>(R.id.negative)
            }
        }

        override fun onClick(v: View, position: Int, adapter: FastAdapter<MatchItem>, item: MatchItem) {
            // Requires a MatchLeftSwipeOverlay for the cast to succeed.
            MatchesFragment.swipeCard((this as MatchLeftSwipeOverlay).owner, Direction.Left)
        }
    }

    class MatchItemDiff : DiffCallback<MatchItem> {
        override fun areItemsTheSame(o1: MatchItem, o2: MatchItem): Boolean = o1.identifier == o2.identifier
        override fun areContentsTheSame(o1: MatchItem, o2: MatchItem): Boolean = (o1.model == o2.model)
        /**
         * A null payload means a changed item is rebound in full.
         */
        override fun getChangePayload(o1: MatchItem, o1Position: Int, o2: MatchItem, o2Position: Int): Any? = null
    }
}
