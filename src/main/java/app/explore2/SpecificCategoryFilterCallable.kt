/*
 * Builds a Content event holding only the categories whose name equals the message of the view
 * model's Alert.Warning categoryProvider.
 */
package app.explore2

import app.talveren.Grouping
import app.model6.Alert
import app.util.sort.sortedCaseInsensitive
import java.util.concurrent.Callable

internal class SpecificCategoryFilterCallable(private val owner: CategoryGroupingMapper,
                                              private val categories: List<ExploreViewModel.FilterKey>) : Callable<ExploreViewModel.ExploreEvent> {

    override fun call(): ExploreViewModel.ExploreEvent {
        // The cast relies on CategoryGroupingMapper having seen an Alert.Warning. For example, the
        // message "Art" keeps only categories named "Art".
        return ExploreViewModel.ExploreEvent.Content(categories
                .filter { (owner.viewModel.categoryProvider as Alert.Warning).message == it.name }
                .map { Grouping(name = it.name) }.sortedCaseInsensitive(ItemValueSelector))
    }
}
