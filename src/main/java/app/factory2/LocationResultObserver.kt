/*
 * Reacts to each place-name state. Loading turns the progress indicator on or off, an error shows
 * a red banner, and a resolved place finishes the search activity with that place as the result.
 */
package app.factory2

import androidx.lifecycle.Observer
import banner.Banner
import colors.ColorResolver
import com.cydador.android.core.ui.features.location.SearchLocationActivity
import com.vitastudent.my.R

class LocationResultObserver(val activity: SearchLocationActivity) : Observer<PlacesViewModel.LocationState> {
    override fun onChanged(locationState: PlacesViewModel.LocationState?) {
        // A null state throws here. The checks are independent, so an error and a place in the
        // same state both take effect.
        with(locationState!!) {
            if (this.isLoading) {
                activity.progressController.setActive()
            } else {
                activity.progressController.cancel()
            }

            if (error != null) {
                val banner = Banner.Builder(activity)
                banner.message = activity.getString(R.string.core_location_autocomplete_error)
                banner.backgroundColor = ColorResolver.getColor(activity, R.color.reaction_red)
                banner.show()
            }

            placeName?.let {
                activity.finishWithResult(it)
            }
        }
    }
}
