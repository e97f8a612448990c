/*
 * Adapts a four-argument Kotlin function to MaterialDialog's single-choice callback, forwarding
 * every selection and returning the function's Boolean result unchanged.
 */
package app.alrimex

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

internal class SelectionListenerAdapter(
    private val handler: (MaterialDialog, View, Int, CharSequence) -> Boolean
) : MaterialDialog.ListCallbackSingleChoice {
    override fun onSelection(
        dialog: MaterialDialog, view: View, which: Int, text: CharSequence
    ): Boolean {
        return handler(dialog, view, which, text)
    }
}
