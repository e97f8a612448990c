/*
 * Tints the editor toolbar's navigation icon with the color resource of each ColorPalette it
 * receives, and does nothing when the toolbar has no navigation icon.
 */
package app.edit.base

import androidx.appcompat.widget.Toolbar
import app.calendar.AppHelpers
import app.category.ColorPalette
import com.vitastudent.my.R

internal class NavIconTintListener(
    private val activity: ProgressEditActivity
) : ix.f_2<ColorPalette> {
    override fun accept(result: ColorPalette) {
        val colorId = result.colorRes()
        val navIcon = activity.findViewById<Toolbar>(R.id.toolbar_aep).navigationIcon
        if (navIcon != null) {
            AppHelpers.tintDrawableRes(navIcon, activity, colorId)
        }
    }
}
