/*
 * Forwards every click to the item view's onViewDetailsClicked callback and skips it when that
 * callback is null.
 */
package app.posts.actions2

import android.view.View
import com.cydador.android.ui.posts.media.PostEventItemView
import kotlin.jvm.functions.Function1

class PostEventViewDetailsAction(private val itemView: PostEventItemView) : Function1<View, Unit> {

    override fun invoke(view: View) {
        itemView.onViewDetailsClicked?.invoke()
    }
}
