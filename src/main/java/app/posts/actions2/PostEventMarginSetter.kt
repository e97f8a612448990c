/*
 * Sets either the start or the end margin of a view, given in dp, converting the value to pixels
 * with the item view's context.
 */
package app.posts.actions2

import android.view.View
import android.widget.LinearLayout
import app.calendar.ModelConverters
import com.cydador.android.ui.posts.media.PostEventItemView
import kotlin.jvm.functions.Function3

class PostEventMarginSetter(private val itemView: PostEventItemView) : Function3<View, Int, Boolean, Unit> {

    override fun invoke(view: View, margin: Int, isStart: Boolean) {
        // The cast throws ClassCastException unless the view's params are
        // LinearLayout.LayoutParams.
        val params = view.layoutParams as LinearLayout.LayoutParams

        if (isStart) {
            params.marginStart = ModelConverters.dpToPx(margin, itemView.context)
        } else {
            params.marginEnd = ModelConverters.dpToPx(margin, itemView.context)
        }

        // Assigning the params back is what makes the view apply the changed margin.
        view.layoutParams = params
    }
}
