/*
 * Exact negation of MinSelectionPredicate: passes counts under three, or any count when there are
 * no pending changes.
 */
package app.account

import functions.Filter

class UnderMinimumPredicate<T>(private val viewModel: CategoriesChooserViewModel)
    : Filter<T> {

    override fun test(count: T) = (count as Int) < 3 || !viewModel.hasPendingChanges()
}
