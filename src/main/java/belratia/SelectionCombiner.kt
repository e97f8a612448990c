/*
 * Stores the colourConfig of the tapped picker item in the shared Ref, which
 * ColorSelectionListener reads later, and returns true for every click.
 */
package belratia

import android.view.View
import zd.c_2
import ui.colourpicker.ColourPickerAdapter
import kotlin.jvm.internal.Ref

class SelectionCombiner(private val target: Ref.ObjectRef<Any?>) : (View, c_2<ColourPickerAdapter>, ColourPickerAdapter, Int) -> Boolean {
    override fun invoke(view: View, adapter: c_2<ColourPickerAdapter>, item: ColourPickerAdapter, index: Int): Boolean {
        target.element = item.colourConfig
        return true
    }
}
