/*
 * Long-click handler for reaction pages that ignores the view, context, item and position and
 * always returns true.
 */
package app.tortaza

import android.view.View
import ui.binding.BindingAdapter
import zd.ItemContext

object ReactionPageLongClickHandler
    : (
    View,
    ItemContext,
    BindingAdapter<*>,
    Int
) -> Boolean {

    public override operator fun invoke(
        view: View,
        adapter: ItemContext,
        item: BindingAdapter<*>,
        position: Int
    ): Boolean {
        return true
    }
}
