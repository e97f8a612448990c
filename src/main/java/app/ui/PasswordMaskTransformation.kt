/*
 * Shows every character of the text as an asterisk while keeping the real length. Sub-sequences
 * wrap the source's own sub-sequence, so they stay masked and keep their lengths.
 */
package app.ui

import android.text.method.PasswordTransformationMethod
import android.view.View

class PasswordMaskTransformation : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        return MaskedCharSequence(source)
    }

    inner class MaskedCharSequence(val source: CharSequence?) : CharSequence {

        override val length: Int
            get() = source!!.length

        override fun get(index: Int): Char {
            // The index is never checked against length.
            return '*'
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return MaskedCharSequence(source!!.subSequence(startIndex, endIndex))
        }
    }
}
