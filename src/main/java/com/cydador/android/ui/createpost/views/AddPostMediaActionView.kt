package com.cydador.android.ui.createpost.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * An action of the post composer that adds an attachment (a poll, an event, a money request): its
 * label with the action's icon at the start; the composer handles its clicks.
 */
class AddPostMediaActionView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /** Shows the icon before the label; null removes it. */
    fun setIcon(icon: Drawable?) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
    }
}
