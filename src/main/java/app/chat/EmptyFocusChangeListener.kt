/*
 * Focus listener that does nothing when focus changes.
 */
package app.chat

import android.view.View

object EmptyFocusChangeListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {}
}
