/*
 * Shows the observed location's name in the location item.
 */
package app.account2

import androidx.lifecycle.Observer
import app.category.LocationModel
import com.cydador.android.core.ui.view.InfoItemArrowedView
import com.vitastudent.my.R

/**
 * When location's changed - show proper location value string in the item
 */
internal class LocationObserver internal constructor(private val fragment: AccountBaseActivity<*>) : Observer<LocationModel> {

    override fun onChanged(location: LocationModel?) {
        val locationTitle: String? = location?.name
        val locationView: InfoItemArrowedView = fragment.contentBinding.location
        // A null location, a null name and an empty name all show the unspecified-location text.
        // For example, a LocationModel whose name is "" still shows the placeholder.
        locationView.value = (if (locationTitle.isNullOrEmpty())
            fragment.getString(R.string.account_location_unspecified) else locationTitle)
    }

}
