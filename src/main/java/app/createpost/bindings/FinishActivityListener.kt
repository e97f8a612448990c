/*
 * Finishes the activity from the dialog callback, whatever dialog or button action it receives.
 */
package app.createpost.bindings

import com.cydador.android.ui.createpost.CreatePostActivity

class FinishActivityListener(private val activity: CreatePostActivity) : d3.g_2.f_2 {
    override fun a(dialog: d3.g_2, which: com.afollestad.materialdialogs.DialogAction?) {
        activity.finish()
    }
}
