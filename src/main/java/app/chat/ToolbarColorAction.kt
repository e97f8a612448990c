/*
 * Applies the palette's color to the chat toolbar's navigation icon and to the send button's text.
 * The given context is used to resolve the color resource.
 */
package app.chat

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.calendar.tintDrawableRes
import app.category.ColorPalette
import com.vitastudent.my.R
import b0.ColorResolver

class ToolbarColorAction(
    private val fragment: ChatDetailFragment,
    private val theme: ColorPalette
) : (Context) -> Unit {

    override fun invoke(p1: Context) {
        (fragment.findCachedViewById(R.id.tb_hff_toolbar) as Toolbar).navigationIcon?.apply {
            tintDrawableRes(p1, theme.colorRes())
        }
        (fragment.findCachedViewById(R.id.sendBtm) as TextView).setTextColor(ColorResolver.getColor(p1, theme.colorRes()))
    }
}
