/*
 * Waits for the given view to be laid out with a nonzero size, then stops listening and adds one
 * item decoration to the fragment's rv_psa_recycler that sets top spacing per item. Spacing
 * depends on firstItemSpaced and the selection mode. Because the listener unregisters itself
 * before adding, it adds the decoration once.
 */
package selection

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.calendar.ModelConverters
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment
import com.vitastudent.my.R

class SpacingLayoutListener(
    private val view: View,
    private val host: CydadorSelectionFragment,
    private val firstItemSpaced: Boolean,
    private val position: CydadorSelectionFragment.CydadorSelectionMode
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Passes with zero width or height are ignored, and the listener stays registered for the
        // next layout.
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) return
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val targetRecyclerView = view as RecyclerView
        host.requireView().findViewById<RecyclerView>(R.id.rv_psa_recycler).addItemDecoration(
            object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(
                    outRect: Rect, view: View,
                    parent: RecyclerView, state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Top spacing depends on the selection mode and the item's adapter position
                    when {
                        // The first matching branch wins: with firstItemSpaced, every position
                        // except 0 gets 16dp, including NO_POSITION (-1), and position 0 falls
                        // through to the mode rules.
                        firstItemSpaced && parent.getChildAdapterPosition(view) != 0 ->
                            outRect.top = ModelConverters.dpToPxSystem(16)
                        // Outside POST mode, positions 0 to 2 get 8dp; e.g. with firstItemSpaced
                        // false, position 1 gets 8dp and position 3 gets none.
                        position != CydadorSelectionFragment.CydadorSelectionMode.POST
                                && parent.getChildAdapterPosition(view) >= 0
                                && 2 >= parent.getChildAdapterPosition(view) ->
                            outRect.top = ModelConverters.dpToPxSystem(8)
                        // In POST mode only position 0 gets 8dp; when no branch matches, outRect
                        // keeps the offsets set by the super call.
                        position == CydadorSelectionFragment.CydadorSelectionMode.POST
                                && parent.getChildAdapterPosition(view) == 0 ->
                            outRect.top = ModelConverters.dpToPxSystem(8)
                    }
                }
            }
        )
    }
}
