/*
 * Maps a raw location model to its list row: a LocationItem becomes a CurrentLocationItem and a
 * LocationSuggestion becomes an AutocompleteItem, while any other type throws
 * IllegalArgumentException.
 */
package com.cydador.android.core.ui.features.location

import app.factory2.AutocompleteItem
import app.factory2.CurrentLocationItem
import app.factory2.LocationItem
import app.factory2.LocationItemBase
import app.factory2.LocationSuggestion

object ModelMapper : (Any) -> LocationItemBase<*, *> {
    override fun invoke(model: Any): LocationItemBase<*, *> {
        return when (model) {
            is LocationItem -> CurrentLocationItem(model)
            is LocationSuggestion -> AutocompleteItem(model)
            else -> throw IllegalArgumentException("Unable to handle this model type: ${model::class}")
        }
    }
}
