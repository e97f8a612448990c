package app.creation.switchmaps

import androidx.lifecycle.Observer
import app.category.ColorPalette
import app.question.mapping.getSelectExtension
import ui.colourpicker.ColourPickerAdapter

class ColoursObserver(
    private val owner: CreateCydadorDetailsFragment
) : Observer<List<ColorPalette>> {

    override fun onChanged(colours: List<ColorPalette>?) {
        // The list is cleared first so a repeated emission does not duplicate the picker items.
        owner.groupingItems.clear()

        val selectExtension = owner.adapter.getSelectExtension()
        selectExtension.selectable = true
        selectExtension.isSelectable = true

        owner.binding.content.coloursRecycler.adapter = owner.adapter

        // A click stores the colour in both view models and then persists the details. Returning
        // true marks the click as handled.
        owner.adapter.itemClickListener = { _, _, item, _ ->
            val colour = item.colourConfig

            owner.viewModel.selectedColour.value = (colour)

            owner.creationViewModel.apply {
                this.colour = colour
                colourLiveData.value = colour
            }

            owner.persistDetailsOrDefault()

            true
        }

        // A null list leaves the picker empty.
        colours?.forEach { colour ->
            owner.groupingItems.add(ColourPickerAdapter(colour))
        }
    }

}
