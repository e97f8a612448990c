package selection

/**
 * Stores the updated item list on [viewModel], publishes it and clears the selected item.
 */
internal class ListUpdateHandler(
    private val viewModel: CydadorSelectionViewModel,
) : (ArrayList<SelectionItem>) -> Unit {

    /**
     * Clearing selectedItem after publishing keeps no earlier selection across a list replacement.
     */
    override fun invoke(updated: ArrayList<SelectionItem>) {
        viewModel.items = updated
        viewModel.itemsChannel.value = updated
        viewModel.stateLive.value = null
    }
}
