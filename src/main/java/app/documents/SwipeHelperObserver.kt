/*
 * Hides the swipe frame unless the header is configured and the value is true. Otherwise it
 * creates a swipe helper, attaches it to the recycler view, adds its draw decoration and shows the
 * frame.
 */
package app.documents

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import app.ui2.ViewUtils
import ui.swipe.SwipeActionCallback

class SwipeHelperObserver(private val fragment: CydadorDocumentsFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!fragment.config.showHeader || !value) {
            fragment.binding!!.frame.visibility = View.GONE
        } else {
            // The touch helper and SwipeDrawCallback share this one helper instance, whose state
            // the decoration reads and writes.
            val swipeHelper = SwipeActionCallback(SwipeCallback(fragment))
            ItemTouchHelper(swipeHelper).attachToRecyclerView(fragment.binding!!.recyclerView)
            fragment.binding!!.recyclerView.addItemDecoration(
                SwipeDrawCallback(
                    swipeHelper
                )
            )
            ViewUtils.setVisible(fragment.binding!!.frame)
        }
    }
}
