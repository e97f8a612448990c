package com.cydador.android.core.ui.features.padoqselection

import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.SearchView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vitastudent.my.R

/**
 * Positions the refresh spinner just below the search view once the search view has been laid out.
 */
class SearchViewLayoutListener(
    private val view: View,
    private val fragment: CydadorSelectionFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Waits for a non-zero measured size, then unregisters so the offset is applied only once.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            view as SearchView
            // The spinner starts at the search view's bottom and ends 45 dp (45 * density pixels) lower,
            // truncated; at density 2.625 that is 118 px.
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_psa_refresh).setProgressViewOffset(
                false, fragment.requireView().findViewById<SearchView>(R.id.sv_psa_search).bottom, fragment.requireView().findViewById<SearchView>(R.id.sv_psa_search).bottom +
                    (45 * Resources.getSystem().displayMetrics.density).toInt()
            )
        }
    }
}
