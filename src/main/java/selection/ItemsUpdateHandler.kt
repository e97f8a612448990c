package selection

/**
 * Publishes the updated list through the view model's category live data.
 */
internal class ItemsUpdateHandler(
    private val viewModel: SelectionViewModel,
) : (List<SelectionItem>) -> Unit {

    /**
     * Passes the list to categoriesLiveData; nothing else changes.
     */
    override fun invoke(updated: List<SelectionItem>) {
        viewModel.categoriesLiveData.l(updated)
    }
}
