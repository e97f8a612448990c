/*
 * Colors the title field's progress spinner with the palette color, resolved against the given
 * context.
 */
package app.edit.maininfo

import android.content.Context
import android.widget.ProgressBar
import app.category.ColorPalette
import com.vitastudent.my.R

internal class ProgressTintAction(
    private val fragment: CreationFragment,
    private val color: ColorPalette
) : Function1<Context, Unit> {

    override fun invoke(context: Context) {
        // The resolved color is applied with SRC_IN mode. The safe call skips the step when the
        // bar has no indeterminate drawable.
        val tint = b0.b_2.b(context, color.colorRes())
        (fragment.findCachedViewById(R.id.pb_cpnf_title) as ProgressBar)
            .indeterminateDrawable?.colorFilter =
            d0.a_2.a(tint, androidx.core.graphics.BlendModeCompat.SRC_IN)
    }
}
