/*
 * Reacts to each current-location lookup state on the search screen. It turns the progress
 * indicator on or off from loading, shows an error dialog when an error is present, and finishes
 * the activity with the found place when data arrives.
 */
package app.factory2

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.features.location.SearchLocationActivity
import com.vitastudent.my.R
import dialogs.AlertDialog
import app.picker.PlacesSearchClient

class CurrentLocationObserver(val activity: SearchLocationActivity) : Observer<PlacesSearchClient.PlaceSearchState> {
    override fun onChanged(searchState: PlacesSearchClient.PlaceSearchState?) {
        // A null state throws here. The three checks below are independent, so one state can both
        // show the dialog and finish the activity.
        with(searchState!!) {
            if (loading) {
                activity.progressController.setActive()
            } else {
                activity.progressController.cancel()
            }

            if (error != null) {
                AlertDialog.Builder(activity)
                        .setTitle(R.string.core_error)
                        .setMessage(R.string.core_current_location_error)
                        .setPositiveButton(R.string.core_ok)
                        .show()
            }

            data?.let {
                activity.finishWithResult(it)
            }
        }
    }
}
