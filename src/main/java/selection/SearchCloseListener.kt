/*
 * When the SearchView closes, asks the fragment to clear the search with the configured flag and
 * returns true, so the SearchView's own close handling is skipped.
 */
package selection

import androidx.appcompat.widget.SearchView
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment

class SearchCloseListener(
    private val owner: CydadorSelectionFragment,
    private val clearOnClose: Boolean
) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        owner.clearSearch(clearOnClose)
        return true
    }
}
