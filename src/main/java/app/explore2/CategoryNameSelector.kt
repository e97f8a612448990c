/*
 * Supplies a filter key's name, possibly null, as the sort key.
 */
package app.explore2

internal object CategoryNameSelector : (ExploreViewModel.FilterKey) -> String? {
    override fun invoke(item: ExploreViewModel.FilterKey): String? {
        return item.name
    }
}
