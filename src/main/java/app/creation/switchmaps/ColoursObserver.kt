/*
 * Fills the colour picker list when the palettes arrive and wires up its click handling, so that
 * picking a swatch updates the colour in both view models and saves the state.
 */
package app.creation.switchmaps

import androidx.lifecycle.Observer
import app.category.ColorPalette
import app.question.mapping.getSelectExtension
import ui.colourpicker.ColourPickerAdapter

class ColoursObserver(
    private val owner: CreateCydadorDetailsFragment
) : Observer<List<ColorPalette>> {

    override fun onChanged(colours: List<ColorPalette>?) {
        owner.colourAdapter.f()

        val selectExtension = owner.adapter.getSelectExtension()
        selectExtension.selectable = true

        owner.binding!!.content.rvCpdfColours.adapter = owner.adapter

        // The handler stores the picked colour as the selected colour, the current palette and the
        // next paletteCache value, then persists the state and returns true.
        owner.adapter.r = { _, _, item, _ ->
            val colour = item.colourConfig

            owner.detailsViewModel.selectedColour.value = (colour)

            owner.viewModel.apply {
                this.currentPalette = colour
                paletteCache.onNext(colour)
            }

            owner.persistStateWithDefaultMode()

            true
        }

        colours?.forEach { colour ->
            owner.colourAdapter.a(listOf(ColourPickerAdapter(colour)))
        }
    }

}
