/*
 * A six-box PIN entry made of six EditTexts linked in a chain. init wires each box to its
 * neighbours through a PinTextWatcher and adds touch, focus and editor-action handling. The
 * focused box pulses its background alpha through the shared focusAnimator. The pin property joins
 * the boxes with spaces removed, and setting it writes one character into each box. When the
 * keyboard's done action fires with six characters entered, pinEnteredListener gets the PIN.
 */
package com.cydador.android.shared.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.vitastudent.my.R
import keyboard.showKeyboard
import app.ui.PinTextWatcher

class PinView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var viewCache: HashMap<Int, View>? = null

    init {
        View.inflate(context, R.layout.layout_pin_entry, this)
        // The first and last boxes pass null for the neighbour they lack.
        setupDigitField(
            findCachedView(R.id.et_lpe_one), null,
            findCachedView(R.id.et_lpe_two)
        )
        setupDigitField(
            findCachedView(R.id.et_lpe_two),
            findCachedView(R.id.et_lpe_one),
            findCachedView(R.id.et_lpe_three)
        )
        setupDigitField(
            findCachedView(R.id.et_lpe_three),
            findCachedView(R.id.et_lpe_two),
            findCachedView(R.id.et_lpe_four)
        )
        setupDigitField(
            findCachedView(R.id.et_lpe_four),
            findCachedView(R.id.et_lpe_three),
            findCachedView(R.id.et_lpe_five)
        )
        setupDigitField(
            findCachedView(R.id.et_lpe_five),
            findCachedView(R.id.et_lpe_four),
            findCachedView(R.id.et_lpe_six)
        )
        setupDigitField(findCachedView(R.id.et_lpe_six), findCachedView(R.id.et_lpe_five), null)
    }

    fun setupDigitField(box: EditText, previousBox: EditText?, nextBox: EditText?) {
        // Each box starts with a single space, written before its watcher is attached; the pin
        // getter strips spaces, so an untouched box counts as empty.
        box.setText(" ")
        box.addTextChangedListener(PinTextWatcher(this, box, previousBox, nextBox))
        box.setOnTouchListener(CursorToEndTouchListener)
        box.setOnFocusChangeListener(object : OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    // Posted so the cursor is moved to the end after the current focus handling
                    // has finished.
                    box.post { box.setSelection(box.text.length) }
                    // Pulses the background alpha between 0x4D and 0x80 over 500 ms each way,
                    // reversing until it is cancelled; only the newest animator is kept in the
                    // shared field.
                    focusAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        box.background,
                        PropertyValuesHolder.ofInt("alpha", 0x4D, 0x80)
                    ).apply {
                        interpolator = AccelerateDecelerateInterpolator()
                        duration = 500
                        repeatMode = ObjectAnimator.REVERSE
                        repeatCount = ObjectAnimator.INFINITE
                    }.also { it.start() }
                } else {
                    focusAnimator?.cancel()
                    // The same resting alpha is applied at setup and by stopFocusAnimation.
                    box.background.alpha = 0x26
                }
            }
        })
        box.background.alpha = 0x26
        box.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only a complete six-character PIN is reported; returning false otherwise leaves
                // the action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE && pin.length == 6) {
                    pinEnteredListener?.onPinEntered(pin)
                    return true
                }
                return false
            }
        })
    }

    fun focusFirstField(): View {
        showKeyboard(findCachedView(R.id.et_lpe_one))
        return findCachedView<EditText>(R.id.et_lpe_one)
    }

    var pin: String
        get() = (findCachedView<EditText>(R.id.et_lpe_one).text.toString()
                + findCachedView<EditText>(R.id.et_lpe_two).text.toString()
                + findCachedView<EditText>(R.id.et_lpe_three).text.toString()
                + findCachedView<EditText>(R.id.et_lpe_four).text.toString()
                + findCachedView<EditText>(R.id.et_lpe_five).text.toString()
                + findCachedView<EditText>(R.id.et_lpe_six).text.toString())
                .replace(" ", "")
        set(value) {
            // A blank value becomes six spaces and so clears every box. Any other value needs at
            // least six characters, and characters after the sixth are ignored.
            var output = value
            stopFocusAnimation()
            if (output.isBlank()) {
                output = "      "
            }
            findCachedView<EditText>(R.id.et_lpe_one).setText(output[0].toString())
            findCachedView<EditText>(R.id.et_lpe_two).setText(output[1].toString())
            findCachedView<EditText>(R.id.et_lpe_three).setText(output[2].toString())
            findCachedView<EditText>(R.id.et_lpe_four).setText(output[3].toString())
            findCachedView<EditText>(R.id.et_lpe_five).setText(output[4].toString())
            findCachedView<EditText>(R.id.et_lpe_six).setText(output[5].toString())
        }

    fun clear() {
        // Clears every box, then focuses the first, which restarts the pulse through its focus
        // listener when focus moves there.
        pin = ""
        findCachedView<EditText>(R.id.et_lpe_one).requestFocus()
    }

    fun stopFocusAnimation() {
        (focusAnimator?.target as Drawable?)?.apply {
            alpha = 0x26
        }
        focusAnimator?.cancel()
    }

    var focusAnimator: ObjectAnimator? = null

    var pinEnteredListener: PinEnteredListener? = null
    interface PinEnteredListener {
        fun onPinEntered(pin: String)
    }

    object CursorToEndTouchListener : View.OnTouchListener {
        /**
         * Lets the EditText handle the touch as usual, then moves the cursor after the text;
         * returning true consumes the event.
         */
        override fun onTouch(view: View, motionEvent: MotionEvent?): Boolean {
            view.onTouchEvent(motionEvent)
            with(view as EditText) {
                setSelection(this.text.length)
            }
            return true
        }
    }

    /**
     * Unlike the helpers in the other views, this one asserts with !! that the view exists, so a
     * missing id throws here.
     */
    fun <T : View> findCachedView(@IdRes id: Int): T {
        if (viewCache == null) viewCache = HashMap()
        return viewCache!![id] as T? ?: findViewById<T>(id)!!.apply { viewCache!![id] = this }
    }
}
