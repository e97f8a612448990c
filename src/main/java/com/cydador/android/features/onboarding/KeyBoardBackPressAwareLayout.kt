/*
 * A ConstraintLayout that calls handleKeyBoardBackKeyPress when the back key is released, seeing
 * it before the input method does, so a back press that closes the soft keyboard can be noticed.
 */
package com.cydador.android.features.onboarding

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintLayout

class KeyBoardBackPressAwareLayout : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            isFocusableInTouchMode = true
        }
    }

    var handleKeyBoardBackKeyPress: (() -> Unit)? = null

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        if (event != null &&
            event.keyCode == KeyEvent.KEYCODE_BACK &&
            event.action == KeyEvent.ACTION_UP) {
            // Only ACTION_UP triggers it, so one press calls it once; super still runs, leaving
            // normal key handling intact.
            handleKeyBoardBackKeyPress?.invoke()
        }
        return super.dispatchKeyEventPreIme(event)
    }
}
