package selection

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment

/**
 * Replaces the fragment adapter's items with every new cursor list.
 */
class SelectionListObserver(private val fragment: CydadorSelectionFragment) : Observer<List<String>> {
    override fun onChanged(array: List<String>) {
        fragment.chooserAdapter.submitItems(array, -1)
    }
}
