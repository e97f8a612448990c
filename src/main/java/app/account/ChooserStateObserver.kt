/*
 * Renders interest retrieval state into the fragment. Loaded stops the spinner, disables
 * pull-to-refresh and rebuilds the adapter from the interests' non-null values ordered by
 * sortedCaseInsensitive. Unavailable stops the spinner and shows the retrieval error text. Null
 * and other states do nothing.
 */
package app.account

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vitastudent.my.R
import app.util.sort.ToStringSelector
import app.util.sort.sortedCaseInsensitive
import app.ui2.show

/**
 * An [Observer] which reacts to the state of interests retrieval being signalled.
 */
class ChooserStateObserver<T>(private val fragment: CategoriesChooserFragment) : Observer<T> {

    override fun onChanged(t: T) {

        val state = t as CategoriesChooserViewModel.InterestsRetrievalState?
        when (state) {

            is CategoriesChooserViewModel.InterestsRetrievalState.Loaded ->
                fragment.apply {

                    // Disabling the layout prevents any further pull-to-refresh once interests
                    // have loaded.
                    findChildView<SwipeRefreshLayout>(R.id.srl_cff_refresh).isEnabled = false
                    findChildView<SwipeRefreshLayout>(R.id.srl_cff_refresh).isRefreshing = false

                    // Replace the adapter's items with the newly-received ones, keeping current selections.
                    val _tags: List<String> = sortedCaseInsensitive(state.interests.mapNotNull { it.value }, ToStringSelector).toMutableList()
                    // Selection comes from the view model rather than the old adapter items, so
                    // chosen labels stay selected across reloads; for example, values [beta, null]
                    // with selectedIds [beta] give a single chip, beta, shown selected.
                    val _selectedIds: List<String> = viewModel.selectedIds
                    adapter.apply {

                        items = _tags.map { _tag: String -> CategoryAdapter.CategoryItem(_tag, _selectedIds.contains(_tag)) }.toMutableList()
                        // Needed because items is replaced directly instead of through
                        // submitItems.
                        notifyDataSetChanged()
                    }
                }

            CategoriesChooserViewModel.InterestsRetrievalState.Unavailable ->
                fragment.apply {
                    findChildView<SwipeRefreshLayout>(R.id.srl_cff_refresh).isRefreshing = false
                    findChildView<TextView>(R.id.tv_cff_message).setText(R.string.core_categories_retrieval_error)
                    findChildView<TextView>(R.id.tv_cff_message).show()
                }

            else -> {}
        }
    }
}
