/*
 * Applies the selected palette across the details screen: the buttons, the location input tint,
 * both switch thumbs, the location icon, the grouping tags and the highlighted swatch in the
 * colour picker.
 */
package app.creation.switchmaps

import androidx.lifecycle.Observer
import app.category.ColorPalette
import app.drawer.tintTextInput
import app.question.mapping.getSelectExtension
import com.vitastudent.my.R
import logging.Logger

class ColourObserver(
    private val owner: CreateCydadorDetailsFragment
) : Observer<ColorPalette> {
    override fun onChanged(colour: ColorPalette?) {
        Logger.Default.info("Update colours: $colour")

        owner.binding!!.content.psgbCpdfContinue.applyPalette(colour!!)
        owner.binding!!.content.psgbCpdfSave.applyPalette(colour)
        owner.binding!!.content.psbCpdfBack.applyPalette(colour)

        tintTextInput(owner.binding!!.content.etCpdfLocation, R.color.til_normal_color, colour)

        owner.binding!!.content.cbtsCpdfClassic.tintThumb(colour.colorRes())
        owner.binding!!.content.cbtsCpdfBroadcast.tintThumb(colour.colorRes())

        owner.updateLocationIcon(colour.colorRes())

        owner.binding!!.content.ivCpdfGroupings.tagColor = colour

        owner.binding!!.content.ivCpdfGroupings.tagsAdapter.accentColor = colour
        // Forces the tag views already on screen to redraw with the new accent colour.
        owner.binding!!.content.ivCpdfGroupings.tagsAdapter.notifyDataSetChanged()

        val colourAdapter = owner.adapter.getSelectExtension()
        colourAdapter.deselectAll()
        // The previous pick is cleared first so that one swatch stays selected; the position is
        // the palette's ordinal, so the list order must follow the enum order.
        colourAdapter.selectPosition(colour.ordinal, false, false)
    }

}
