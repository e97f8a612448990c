/*
 * Adapts a four-argument lambda to g_2.e_2 by forwarding each call of a unchanged and returning
 * the lambda's result.
 */
package addbankaccount

import android.view.View
import d3.g_2

internal class SpinnerItemSelectionCallback(private val handler: (g_2, View, Int, CharSequence) -> Boolean) : g_2.e_2 {
    override fun a(dialog: g_2, itemView: View, index: Int, text: CharSequence): Boolean {
        return handler.invoke(dialog, itemView, index, text)
    }
}
