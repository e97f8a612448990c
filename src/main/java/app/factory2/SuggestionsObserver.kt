/*
 * Reacts to each suggestion search state. Loading turns the progress indicator on or off, an error
 * shows a red banner, and any returned predictions are handed to the activity's modelSource.
 */
package app.factory2

import androidx.lifecycle.Observer
import banner.Banner
import colors.ColorResolver
import com.cydador.android.core.ui.features.location.SearchLocationActivity
import com.vitastudent.my.R

class SuggestionsObserver(val activity: SearchLocationActivity) : Observer<PlacesViewModel.SearchState> {
    override fun onChanged(locationState: PlacesViewModel.SearchState?) {
        with(locationState!!) {
            if (this.isLoading) {
                activity.progressController.setActive()
            } else {
                activity.progressController.cancel()
            }

            if (error != null) {
                val banner = Banner.Builder(activity)
                banner.message = activity.getString(R.string.core_error)
                banner.backgroundColor = ColorResolver.getColor(activity, R.color.reaction_red)
                banner.show()
            }

            // A null list changes nothing. An empty list takes the other branch, which builds a
            // single LocationItem from the current theme color and throws if that color is unset.
            predictions?.let {
                if (it.isNotEmpty()) {
                    activity.modelSource.s(predictions)
                } else {
                    val modelSource = activity.modelSource
                    modelSource.u(modelSource.p(listOf(LocationItem(activity.viewModel.themeColor.value!!))), true, null)
                }
            }
        }
    }
}
