/*
 * Filters the fragment's selection data as the search text changes. If chat settings are active or
 * have tags, it filters the grouped categories and posts them to padoqsLive; otherwise it filters
 * the flat item list and posts to itemsChannel. Blank text restores the full data, and filterText
 * records the query in use.
 */
package selection

import androidx.appcompat.widget.SearchView
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment

class SearchQueryListener(
    private val owner: CydadorSelectionFragment,
    private val clearOnQueryChange: Boolean
) : SearchView.OnQueryTextListener {
    /**
     * Submitting clears the search; returning false lets the SearchView also run its default
     * submit handling.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        owner.clearSearch(clearOnQueryChange)
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // The category adapter's query is updated before either list is posted, so rows that
        // rebind afterwards get the new text.
        owner.cydadorAdapter.query = newText ?: ""
        val vm = owner.viewModel
        val query = newText ?: ""

        // settings must already hold a value, since the !! throws on null.
        if (vm.settings.value!!.chatSettings.let { it.active || !it.tags.isNullOrEmpty() }) {
            val filtered: List<CategoryGroup> =
                if (query.isBlank()) {
                    vm.filterText = ""
                    vm.padoqs
                } else {
                    vm.filterText = query
                    val result = ArrayList<CategoryGroup>()
                    // Groups are scanned in order and an item is kept only in the first group
                    // where it matches; e.g. item X in groups A and B with a matching query lands
                    // in A, and B is dropped if X was its only match.
                    vm.padoqs.forEach { group ->
                        val match = group.items
                            .asSequence()
                            .filter { item ->
                                // items already listed under an earlier category are skipped
                                item.displayName.orEmpty().contains(query, ignoreCase = true) &&
                                        result.none { added -> item in added.items }
                            }
                            .toList()
                        // Groups left with no matches are omitted from the result.
                        if (match.isNotEmpty()) {
                            result.add(CategoryGroup(group.title, match))
                        }
                    }
                    result
                }
            vm.padoqsLive.value = filtered

        } else {
            val filtered =
                if (query.isBlank()) {
                    vm.filterText = ""
                    vm.items
                } else {
                    vm.filterText = query
                    ArrayList<SelectionItem>().apply {
                        vm.items.forEach { item ->
                            if (item.displayName.orEmpty().contains(query, ignoreCase = true)) {
                                add(item)
                            }
                        }
                    }
                }
            vm.itemsChannel.value = filtered
        }
        return false
    }
}
