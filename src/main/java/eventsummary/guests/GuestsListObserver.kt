/*
 * Renders each guest list the view model emits. It attaches the fragment's adapter wrapper and a
 * vertical LinearLayoutManager to the guest RecyclerView, then pushes the mapped items through
 * guestsAdapter.
 */
package eventsummary.guests

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking2.SavedRequest
import com.vitastudent.my.R

class GuestsListObserver(
    private val fragment: SummaryGuestsFragment
) : Observer<List<SavedRequest>> {

    override fun onChanged(list: List<SavedRequest>?) {
        // A null list is ignored, and the rows already shown stay in place.
        list?.let { guests ->
            fragment.requireView().findViewById<RecyclerView>(R.id.rv_fesg_guests)
                .adapter = fragment.adapterWrapper
            fragment.requireView().findViewById<RecyclerView>(R.id.rv_fesg_guests).layoutManager =
                LinearLayoutManager(fragment.context)

            fragment.guestsAdapter.update(
                fragment.guestsAdapter.toItems(guests),
                true,
                null
            )
        }
    }
}
