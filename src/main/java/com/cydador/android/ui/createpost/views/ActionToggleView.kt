package com.cydador.android.ui.createpost.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.handlers.ClickOrInputHandler
import ui.clicks.setDebouncedClickListener

/**
 * An on/off option of the post composer (comments, likes, dislikes, draft, public, anonymous). A
 * click flips it; the checked listener hears every change.
 */
class ActionToggleView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    var checked = false
        private set

    private var checkedListener: ((Boolean) -> Unit)? = null

    /** The checked state, as the composer's observers read it. */
    val checkedState: Boolean get() = checked

    /** The icon shown before the label; refresh() puts a new one in place. */
    var icon: Drawable? = null

    fun refresh() {
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
    }

    init {
        setDebouncedClickListener(onClick = ClickOrInputHandler(this)::handleClick)
    }

    fun setChecked(value: Boolean) {
        checked = value
        isSelected = value
        checkedListener?.invoke(value)
    }

    fun setCheckedListener(listener: (Boolean) -> Unit) {
        checkedListener = listener
    }
}
