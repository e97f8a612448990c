/*
 * An UnfocusableEditText that turns the keyboard's search action into a callback.
 */
package com.cydador.android.core.ui.views.searchwidget

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import com.cydador.android.core.ui.edittext.UnfocusableEditText

class SearchEditText(
  context: Context,
  attrs: AttributeSet?
): UnfocusableEditText(context, attrs, 0) {

  var listener: SearchEditTextListener? = null

  override fun onEditorAction(actionCode: Int) {
    super.onEditorAction(actionCode)
    // Only the search action notifies the listener with the current text, then hides the keyboard
    // and drops focus; other actions reach only the superclass.
    if (actionCode == EditorInfo.IME_ACTION_SEARCH) {
      listener?.onSearch(text.toString())
      hideSoftKeyboard(0)
      clearFocus()
    }
  }

  interface SearchEditTextListener {
    fun onSearch(value: String)
  }

}
