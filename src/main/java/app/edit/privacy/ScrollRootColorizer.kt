/*
 * Passes the palette's colour resource and the privacy screen's scroll root to
 * ModelConverters.setScrollbarThickness, looking up the view on each call.
 */
package app.edit.privacy

import android.content.Context
import androidx.core.widget.NestedScrollView
import app.category.ColorPalette
import app.calendar.ModelConverters
import com.vitastudent.my.R

class ScrollRootColorizer(fragment: CreateCydadorPrivacyFragment, colorProvider: ColorPalette) : (Context) -> Unit {
    val fragment = fragment
    val colorProvider = colorProvider

    /**
     * requireView throws IllegalStateException when the fragment has no view, so call this only
     * while its view exists.
     */
    override fun invoke(context: Context) {
        ModelConverters.setScrollbarThickness(fragment.requireView().findViewById<NestedScrollView>(R.id.nsv_fcpp_scrolling_root),
                context, colorProvider.colorRes())
    }
}
