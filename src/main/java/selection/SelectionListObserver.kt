package selection

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment

/**
 * Replaces the category chooser's names with every new list, none of them selected.
 */
class SelectionListObserver(private val fragment: CydadorSelectionFragment) : Observer<List<String>> {
    override fun onChanged(array: List<String>) {
        fragment.chooserAdapter.submitItems(array, -1)
    }
}
