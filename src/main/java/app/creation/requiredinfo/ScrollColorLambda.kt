/*
 * Given a context, sets the scrollbar thickness of the fragment's scrolling root through
 * ModelConverters, passing the palette's colour resource. The fragment's view must exist, because
 * requireView throws otherwise.
 */
package app.creation.requiredinfo

import android.content.Context
import androidx.core.widget.NestedScrollView
import app.calendar.ModelConverters
import app.category.ColorPalette
import com.vitastudent.my.R

class ScrollColorLambda(
    private val root: RequiredInfoFragment,
    private val palette: ColorPalette
) : (Context) -> Unit {
    override fun invoke(context: Context) {
                ModelConverters.setScrollbarThickness(
                    root.requireView().findViewById<NestedScrollView>(R.id.nsv_fcpri_scrolling_root),
                    context,
                    palette.colorRes()
                )
    }
}
