/*
 * An input filter that rebuilds the typed or pasted range, keeping only the chars for which c_2.k
 * returns false.
 */
package app.text2

import android.text.InputFilter
import android.text.Spanned
import lw.c_2

object CharRemovingFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // A new builder is returned even when nothing was removed, so spans in the source are
        // never carried over.
        val builder = StringBuilder()
        for (i in start until end) {
            val char = source[i]
            if (!c_2.k(char))
                builder.append(char)
        }
        return builder
    }
}
