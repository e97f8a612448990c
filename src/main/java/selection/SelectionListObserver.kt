package selection

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment

/**
 * Replaces the fragment adapter's items with every new cursor list.
 */
class SelectionListObserver(private val fragment: CydadorSelectionFragment) : Observer<List<Cursor2>> {
    override fun onChanged(array: List<Cursor2>) {
        fragment.cursorAdapter.setItems(array, -1)
    }
}
