/*
 * Maps the filter keys to an explore event. With an Alert.Warning categoryProvider only the
 * matching category is kept; otherwise CategoryResultMapper builds the event from
 * userRepository.load().
 */
package app.explore2

import app.model6.Alert

internal class CategoryGroupingMapper(val viewModel: ExploreViewModel) : ix.h_2<List<ExploreViewModel.FilterKey>, cx.g_2<ExploreViewModel.ExploreEvent>> {

    override fun apply(categories: List<ExploreViewModel.FilterKey>): cx.g_2<ExploreViewModel.ExploreEvent> {
        return if (viewModel.categoryProvider is Alert.Warning) {
            tx.o_2(SpecificCategoryFilterCallable(this, categories))
                    .y()
        } else viewModel.userRepository.load().n(CategoryResultMapper(categories)).y()
    }
}
