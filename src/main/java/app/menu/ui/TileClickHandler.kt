package app.menu.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model2.Record
import com.mikepenz.fastadapter.IModelItem

/**
 * A tap on a post-list or feed-view row of the home grid: each time the row of [node] is attached
 * to the list, a tap on it runs the node's action through the fragment's action handler, as a
 * menu tile's tap does.
 */
internal class TileClickHandler(private val node: Record, private val observer: TileLayoutObserver) :
    RecyclerView.OnChildAttachStateChangeListener, TileMenuDisplayFragment.ItemActionCallback {
    override fun onChildViewAttachedToWindow(view: View) {
        val position = observer.owner.binding.list.getChildAdapterPosition(view)
        val item = observer.owner.fastAdapter.getItem(position) as? IModelItem<*, *>
        if (item?.model === node) {
            view.setOnClickListener { onItemAction(node) }
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) = Unit

    override fun onItemAction(entry: Record) {
        val owner = observer.owner
        owner.actionNavigator?.let { navigator ->
            owner.actionHandler?.handleEvent(navigator, entry)
        }
    }
}
