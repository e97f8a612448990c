/*
 * Renders one horizontally scrolling row of post tiles, with a title and a "see all" link, as a
 * FastAdapter binding item over a Record. Each item carries a State, either Empty or Loaded with
 * events. bindView passes that state, or a newer one arriving as a diff payload, to
 * HorizontalPostsStateBinder. The binder fills the inner adapter supplied at construction.
 * HorizontalPostsDiffCallback matches rows by identifier and then compares title and state.
 */
package app.menu.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import ui.binding.BindingViewHolder
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import com.mikepenz.fastadapter.diff.DiffCallback
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.cydador.android.core.favouriting.FavouriteItemHandler
import com.vitastudent.my.R
import databinding.HorizontalPostsContainerBinding
import app.event.Event
import app.mapper.Mappers
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import app.model2.ParcelableState
import app.model2.Record
import app.ui2.ViewUtils

class HorizontalPostsContainerItem(
    val title: String,
    val state: State,
    model: Record,
    val handler: FavouriteItemHandler?,
    val adapter: FastItemAdapter<PostTileItem>) :
        ModelAbstractBindingItem<Record, HorizontalPostsContainerBinding>(model) {

    init {
        // Identity adds the record's weekday to the id derived from the title, so rows with the
        // same title but different weekdays get different identifiers; the diff callback matches
        // rows on this value.
        identifier = Mappers.stableLongId(title) + model.weekday
    }

    override fun bindView(binding: HorizontalPostsContainerBinding, payloads: List<Any>) {
        binding.title.text = title
        // See all is shown only when the owner is a ConfigState or ScheduledState whose enabled is
        // true; any other owner type, or enabled false or null, hides it.
        ViewUtils.setVisible(binding.seeAll,
            (model.owner as? ParcelableState.ConfigState)?.enabled==true ||
                (model.owner as? ParcelableState.ScheduledState)?.enabled==true)
        val binder = HorizontalPostsStateBinder(this, binding)
        // A non-empty payload list comes from getChangePayload, which supplies the new item's
        // State; only its first element is applied, and a payload of another type would fail the
        // cast.
        binder.applyState(
            if (payloads.isNotEmpty()) payloads.first() as State else state
        )
    }

    override val type: Int
        get() = R.id.fastadapter_horizontal_post_container_item

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): HorizontalPostsContainerBinding {
        val view = inflater.inflate(R.layout.item_horizontal_posts_tile_container, parent, false)
        // id reported when a required child view is missing
        var missingId = R.id.empty_text
        val emptyText = ViewBindings.findChildViewById<TextView>(view, R.id.empty_text)
        if (emptyText != null) {
            missingId = R.id.loading
            val loading = ViewBindings.findChildViewById<MaterialProgressBar>(view, R.id.loading)
            if (loading != null) {
                missingId = R.id.recycler
                val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
                if (recycler != null) {
                    missingId = R.id.see_all
                    val seeAll = ViewBindings.findChildViewById<TextView>(view, R.id.see_all)
                    if (seeAll != null) {
                        missingId = R.id.title
                        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                        if (titleView != null) {
                            // The inflated root must be a LinearLayout or this cast fails.
                            return HorizontalPostsContainerBinding(view as LinearLayout, emptyText, loading,
                                recycler, seeAll, titleView)
                        }
                    }
                }
            }
        }
        // missingId holds the last id looked up, so the message names the first absent child; for
        // example, a layout without the recycler reports R.id.recycler.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    sealed class State {
        object Empty: State()

        data class Loaded(val items: List<Event>): State() {
            /**
             * Loaded returns a fixed string, so its items never appear in its string form.
             */
            override fun toString() = "\u2588\u2588"
        }
    }

    abstract class ContainerItemViewHolder : ClickEventHook<HorizontalPostsContainerItem>() {
        /**
         * The hook attaches only to the see-all view of a holder bound to this binding type; any
         * other holder gets null and no click handling. Subclasses supply onClick.
         */
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? = when (viewHolder) {
            is BindingViewHolder<*> -> (viewHolder.binding as? HorizontalPostsContainerBinding)?.seeAll
            else -> null
        }
    }

    class HorizontalPostsDiffCallback : DiffCallback<GenericItem> {
        override fun areItemsTheSame(oldItem: GenericItem, newItem: GenericItem): Boolean {
            return oldItem.identifier == newItem.identifier
        }

        override fun areContentsTheSame(oldItem: GenericItem, newItem: GenericItem): Boolean {
            // Two rows have the same contents only when their titles match and both states are
            // Empty, or both are Loaded with equal item lists compared element by element. Any
            // Empty/Loaded mix counts as changed, and non-container items fall back to equals.
            return if (oldItem is HorizontalPostsContainerItem && newItem is HorizontalPostsContainerItem) {
                val oldState = oldItem.state
                val newState = newItem.state
                oldItem.title == newItem.title &&
                        when {
                            oldState == State.Empty && newState == State.Empty -> true
                            oldState is State.Loaded && newState is State.Loaded -> oldState.items == newState.items
                            else -> false
                        }
            } else oldItem == newItem
        }

        override fun getChangePayload(oldItem: GenericItem, oldItemPosition: Int, newItem: GenericItem, newItemPosition: Int): Any? {
            // The new row's state becomes the payload that bindView reads; other item types give
            // no payload.
            return when (newItem) {
                is HorizontalPostsContainerItem -> newItem.state
                else -> null
            }
        }

    }
}
