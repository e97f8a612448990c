package selection

/**
 * Toggles [selectedTag] in the view model's selected tags, sets the active tag accordingly and
 * returns the groups to show: all categories when no tag is selected, otherwise one group per
 * selected tag.
 */
internal class TagFilterFunction(
    private val viewModel: CydadorSelectionViewModel,
    private val filterTag: String,
) : io.reactivex.functions.Function<String, List<CategoryGroup>> {

    override fun apply(selectedTag: String): List<CategoryGroup> {
        val vm = viewModel
        // Passing an unselected tag adds it and sets selectedKey to filterTag; passing it again
        // removes it and clears selectedKey.
        if (!vm.selectedTags.contains(selectedTag)) {
            vm.selectedKey = filterTag
            vm.selectedTags.add(selectedTag)
        } else {
            vm.selectedTags.remove(selectedTag)
            vm.selectedKey = ""
        }
        // Groups follow selectedTags' iteration order; a tag absent from groupedPadoqs gives an
        // empty group.
        return if (vm.selectedTags.isEmpty()) {
            vm.padoqs
        } else {
            vm.selectedTags.map { tag ->
                CategoryGroup(tag, vm.toItems(vm.groupedPadoqs[tag].orEmpty()).toMutableList())
            }
        }
    }
}
