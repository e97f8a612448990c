package app.util

import android.content.Context
import app.cydador.creation.copyToClipboard as copyText

/** The clipboard helper in the form that its Java-style callers call it. */
object ClipboardHelper {
    /** Puts the text on the clipboard. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) = copyText(context, text)
}
