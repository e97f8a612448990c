package app.post.tags

import com.afollestad.materialdialogs.DialogAction
import d3.g_2

/**
 * Keeps no state, so this single instance serves every dialog's cancel button.
 */
object DismissDialogListener : g_2.f_2 {
    // Nothing to do on cancel
    override fun a(dialog: g_2?, action: DialogAction?) {}
}
