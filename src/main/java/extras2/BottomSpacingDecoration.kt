/*
 * Adds 2 dp of space below every row in the admin list, using the fragment's context for the
 * conversion.
 */
package extras2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.calendar.ModelConverters

class BottomSpacingDecoration(private val fragment: AdminSelectionFragment) : RecyclerView.ItemDecoration() {

    /**
     * The lambda is built and invoked at once, so the expression body still returns Unit;
     * requireContext throws if the fragment is detached.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) = {
        outRect.bottom = ModelConverters.dpToPx(2, fragment.requireContext())
    }()
}
