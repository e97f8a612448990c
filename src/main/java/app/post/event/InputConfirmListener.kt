package app.post.event

import d3.b_2
import d3.g_2

class InputConfirmListener(private val callback: (String) -> Unit) : g_2.f_2 {
    override fun a(dialog: g_2, which: b_2) {
        // The input text at the moment of confirming is passed to callback.
        callback.invoke(dialog.o.text.toString())
    }
}
