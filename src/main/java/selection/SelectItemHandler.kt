package selection

import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment

/**
 * Forwards a tapped [SelectionItem] to the fragment's view model.
 */
internal class SelectItemHandler(
    private val fragment: CydadorSelectionFragment,
) : (SelectionItem) -> Unit {

    /**
     * Every tapped item reaches onItemClicked, repeated taps included.
     */
    override fun invoke(item: SelectionItem) {
        fragment.viewModel.onItemClicked(item)
    }
}
