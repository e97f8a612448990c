/*
 * Puts the location model's name into the location field and refreshes the location icon in the
 * selected colour, falling back to red before one is chosen.
 */
package app.creation.switchmaps

import androidx.lifecycle.Observer
import app.category.ColorPalette
import app.category.LocationModel

class NameObserver(
    private val owner: CreateCydadorDetailsFragment
) : Observer<LocationModel> {
    override fun onChanged(mapLocation: LocationModel?) {
        owner.binding!!.content.etCpdfLocation.setText(mapLocation?.name)

        val colour = owner.detailsViewModel.selectedColour.value ?: ColorPalette.RED

        owner.updateLocationIcon(colour.colorRes())
    }
}
