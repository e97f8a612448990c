package app.posts.actions2

import d3.b_2
import d3.g_2

class DialogActionListener(private val action: () -> Unit) : g_2.f_2 {

    /**
     * Runs the wrapped action for every button, whatever the dialog or which value.
     */
    override fun a(dialog: g_2, which: b_2) {
        this.action.invoke()
    }
}
