package selection

import androidx.appcompat.widget.SearchView
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment

class SearchQueryListener(
    private val owner: CydadorSelectionFragment,
    private val clearOnQueryChange: Boolean
) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        owner.clearSearch(clearOnQueryChange)
        // False leaves SearchView's default submit handling in place.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Set before the state updates so category rows bound afterwards use the new text.
        owner.categoryAdapter.query = newText ?: ""
        val vm = owner.viewModel()
        val query = newText ?: ""

        // Throws NullPointerException if modeState has no value yet.
        if (vm.modeState.value!!.options.groupByCategory) {
            val filtered: List<CategoryGroup> =
                if (query.isBlank()) {
                    vm.query = ""
                    vm.categories
                } else {
                    vm.query = query
                    val result = ArrayList<CategoryGroup>()
                    // Case-insensitive substring test: query "an" keeps "Dance" and "ANNA".
                    vm.categories.forEach { group ->
                        val match = group.items
                            .asSequence()
                            .filter { item ->
                                // items already listed under an earlier category are skipped
                                item.displayName.contains(query, ignoreCase = true) &&
                                        result.none { added -> item in added.items }
                            }
                            .toList()
                        // Categories left with no matches are dropped from the result.
                        if (match.isNotEmpty()) {
                            result.add(CategoryGroup(group.title, match))
                        }
                    }
                    result
                }
            vm.categoryState.value = filtered

        } else {
            val filtered =
                if (query.isBlank()) {
                    vm.query = ""
                    vm.items
                } else {
                    vm.query = query
                    ArrayList<SelectionItem>().apply {
                        vm.items.forEach { item ->
                            if (item.displayName.contains(query, ignoreCase = true)) {
                                add(item)
                            }
                        }
                    }
                }
            vm.itemState.value = filtered
        }
        // False leaves SearchView's default handling, such as showing suggestions, in place.
        return false
    }
}
