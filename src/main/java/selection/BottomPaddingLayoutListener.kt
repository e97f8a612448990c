package selection

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.calendar.ModelConverters
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment
import com.vitastudent.my.R

/**
 * One-shot listener: once the FAB has a measured size, removes itself and pads the bottom of
 * rv_psa_recycler by the FAB's height, its bottom margin and 12dp.
 */
internal class BottomPaddingLayoutListener(
    private val view: View,
    private val fragment: CydadorSelectionFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Until measured, width and height are 0; the listener stays registered until both are
        // positive.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // Removed first so the layout pass caused by setPadding does not run this again.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // Get the height of the view and add the bottom margin
            val fubButton = view as FloatingActionButton
            val rvPadding = fragment.requireView().findViewById<RecyclerView>(R.id.rv_psa_recycler)
            // No margin is added when the params are not MarginLayoutParams.
            val fubButtonMargin = (fubButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            val fubButtonPx = fubButton.height + fubButtonMargin

            // 12dp of extra space between the button and the list, in pixels
            val fubButtonDp = ModelConverters.dpToPx(12, fragment.requireContext())
            // For example, a 56px button, 16px margin and 12dp at density 2 (24px) give 96px.
            val bottomPadding = fubButtonPx + fubButtonDp

            // Add to the padding of the recycler view
            rvPadding.setPadding(rvPadding.paddingLeft, rvPadding.paddingTop,
                rvPadding.paddingRight, bottomPadding)
        }
    }
}
