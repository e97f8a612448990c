/*
 * Adds 20 dp of space below every row in the extras list, using the fragment's context for the
 * conversion.
 */
package extras2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.calendar.ModelConverters

class ExtrasSpacingDecoration(private val fragment: ExtrasSelectionFragment) : RecyclerView.ItemDecoration() {

    /**
     * Invoking the lambda at once keeps the Unit return type; requireContext throws if the
     * fragment is not attached.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) = {
        outRect.bottom = ModelConverters.dpToPx(20, fragment.requireContext())
    }()
}
