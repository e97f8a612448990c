/*
 * Hides the category list while the search field has focus. When focus is lost and filterText is
 * empty, asks the fragment to clear the search; losing focus with a filter kept leaves the results
 * as they are.
 */
package selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment
import com.vitastudent.my.R

class SearchFocusListener(
    private val owner: CydadorSelectionFragment,
    private val clearOnFocusLost: Boolean
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            owner.requireView().findViewById<RecyclerView>(R.id.rv_cydador_categories).visibility =
                View.GONE
        } else if (owner.viewModel.filterText.isEmpty()) {
            owner.clearSearch(clearOnFocusLost)
        }
    }
}
