/*
 * Runs the tag submit action when the keyboard's Done action fires and returns its result. The
 * event therefore counts as handled only once the tag limit is reached, and all other actions are
 * left unhandled.
 */
package app.tags

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class ImeSubmitListener(

  private val action: TagSubmitAction

): TextView.OnEditorActionListener {

  override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    if (actionId == EditorInfo.IME_ACTION_DONE) return action.submit()
    return false
  }

}
