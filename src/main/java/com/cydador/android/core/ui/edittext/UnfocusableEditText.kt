/*
 * Extends the AppCompat edit text so that the keyboard Done action and the Back key can take focus
 * away from the field, and losing focus hides the soft keyboard. What Done does is decided at
 * runtime by onDoneAction or, when that is null, by clearFocusOnDoneAction, which the constructors
 * first set from the XML style attribute. onFocusChanged then hides the keyboard after any
 * clearFocus unless hideKeyboardOnFocusChanged is false.
 */
package com.cydador.android.core.ui.edittext

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText

import app.model6.ResourceIds

open class UnfocusableEditText : AppCompatEditText {
    @JvmField var clearFocusOnDoneAction = false
    /**
     * When set, its return value decides whether Done clears focus, and clearFocusOnDoneAction is
     * then ignored.
     */
    @JvmField var onDoneAction: (() -> Boolean)? = null
    /** With false, losing focus leaves the soft keyboard open (moving on to the next field). */
    @JvmField var hideKeyboardOnFocusChanged = true

    // Setters in the form that callers call them.
    fun setClearFocusOnDoneAction(clear: Boolean) {
        clearFocusOnDoneAction = clear
    }

    fun setOnDoneAction(action: (() -> Boolean)?) {
        onDoneAction = action
    }

    fun setHideKeyboardOnFocusChanged(hide: Boolean) {
        hideKeyboardOnFocusChanged = hide
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyleAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        applyStyleAttributes(attrs)
    }

    fun hideSoftKeyboard(hideFlags: Int) {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(windowToken, hideFlags)
    }

    fun applyStyleAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(
                    attrs, ResourceIds.styleableFourteenth, 0, 0
            )
            // Defaults to false when the attribute is absent, and recycling in finally frees the
            // TypedArray even if reading throws.
            try {
                // Index 0 is the first attribute in ResourceIds.styleableFourteenth.
                clearFocusOnDoneAction = a.getBoolean(0, false)
            } finally {
                a.recycle()
            }
        }
    }

    override fun onEditorAction(actionCode: Int) {
        when (actionCode) {
            EditorInfo.IME_ACTION_DONE -> {
                val shouldClearFocus = onDoneAction?.invoke()
                // Example: with no callback and clearFocusOnDoneAction true, focus is cleared; a
                // callback returning false keeps focus whatever the flag says. Done is never
                // passed to super.
                when {
                    onDoneAction == null -> if (clearFocusOnDoneAction) clearFocus()
                    shouldClearFocus == true -> clearFocus()
                }
            }
            else -> super.onEditorAction(actionCode)
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Losing focus, including clearFocus from Done or Back, hides the soft keyboard unless
        // hideKeyboardOnFocusChanged was turned off.
        if (!focused && hideKeyboardOnFocusChanged) hideSoftKeyboard(0)
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?) = when (keyCode) {
        KeyEvent.KEYCODE_BACK -> {
            // Consumes Back before the IME sees it: focus is cleared, then the keyboard is hidden
            // only if it was shown implicitly.
            clearFocus()
            hideSoftKeyboard(InputMethodManager.HIDE_IMPLICIT_ONLY)
            true
        }
        else -> super.onKeyPreIme(keyCode, event)
    }
}
