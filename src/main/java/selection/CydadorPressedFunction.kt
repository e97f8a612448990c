package selection

/**
 * Bound reference to onItemClicked on the given view model, taking the single item argument.
 */
class CydadorPressedFunction(private val receiver: CydadorSelectionViewModel) : (SelectionItem) -> Unit {
    override fun invoke(item: SelectionItem) {
        receiver.onItemClicked(item)
    }
}
