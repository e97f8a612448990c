package belratia

import android.view.View
import com.mikepenz.fastadapter.IAdapter
import items.ColorItem
import kotlin.jvm.internal.Ref

/**
 * Stores the clicked item's colourConfig in the shared ref. Returning true marks the click as
 * handled.
 */
class SelectionCombiner(private val target: Ref.ObjectRef<Any?>) : (View, IAdapter<ColorItem>, ColorItem, Int) -> Boolean {
    override fun invoke(view: View, adapter: IAdapter<ColorItem>, item: ColorItem, index: Int): Boolean {
        target.element = item.colourConfig
        return true
    }
}
