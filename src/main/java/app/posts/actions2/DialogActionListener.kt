/*
 * Adapts a no-argument lambda to g_2.f_2 and runs it whatever dialog or action is passed.
 */
package app.posts.actions2

import com.afollestad.materialdialogs.DialogAction
import d3.g_2

class DialogActionListener(private val action: () -> Unit) : g_2.f_2 {

    override fun a(dialog: g_2, which: DialogAction) {
        this.action.invoke()
    }
}
