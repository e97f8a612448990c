/*
 * Passes the groupings to the groupings view, treating a null list as empty, with categories mode
 * on only when the configuration has loaded with notifications enabled.
 */
package app.creation.switchmaps

import androidx.lifecycle.Observer
import app.talveren.Grouping

class GroupingsObserver(
    private val owner: CreateCydadorDetailsFragment
) : Observer<List<Grouping>> {
    override fun onChanged(groupings: List<Grouping>?) {
        owner.binding!!.content.ivCpdfGroupings.setSelectedGroupings(groupings.orEmpty(), owner.detailsViewModel.categoriesEnabled() == true)
    }
}
