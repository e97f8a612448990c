/*
 * Reads o.text from the g_2 and passes it as a String to the callback; which is ignored.
 */
package app.post.event

import com.afollestad.materialdialogs.DialogAction
import d3.g_2

class InputConfirmListener(private val callback: (String) -> Unit) : g_2.f_2 {
    override fun a(dialog: g_2, which: DialogAction) {
        callback.invoke(dialog.o.text.toString())
    }
}
