package selection

/**
 * Publishes the updated list through the view model's category live data.
 */
internal class ItemsUpdateHandler(
    private val viewModel: CydadorSelectionViewModel,
) : (List<CategoryGroup>) -> Unit {

    /**
     * Passes the list to padoqsLive; nothing else changes.
     */
    override fun invoke(updated: List<CategoryGroup>) {
        viewModel.padoqsLive.value = updated
    }
}
