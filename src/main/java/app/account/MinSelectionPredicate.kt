package app.account

import functions.Filter

/**
 * A [Filter] implementation which passes a selection count of at least three, or any count
 * while there are pending changes.
 */
class MinSelectionPredicate<T>(private val viewModel: CategoriesChooserViewModel)
    : Filter<T> {

    /**
     * The count must be an Int. Example: 2 with no pending changes fails; 2 with pending changes
     * passes; 3 always passes.
     */
    override fun test(count: T) = (count as Int) >= 3 || viewModel.hasPendingChanges()
}
