package com.cydador.android.core.ui.views.edittext

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.cydador.android.core.ui.edittext.UnfocusableEditText

/** A text field whose underline takes a tint list, normal and focused. */
open class TintableTextInputEditText : UnfocusableEditText {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /** Tints the field's background (its underline) with the list. */
    fun setTintList(tint: ColorStateList) {
        ViewCompat.setBackgroundTintList(this, tint)
    }
}
