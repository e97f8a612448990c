/*
 * A TextInputLayout that inflates an inner edit text and works as a tap-to-open spinner. Taps on
 * that edit text are passed on as clicks of the layout itself, and its end icon shows either a
 * chevron or a check. The chevron colour is set as a filter on the edit text's end drawable. If
 * the view has not been measured yet, setting the colour waits for a global layout pass.
 */
package com.cydador.android.core.ui.views.spinner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.vitastudent.my.R
import d0.a_2
import androidx.core.graphics.BlendModeCompat
import app.calendar.setEndIconTintedOptional
import app.model6.ResourceIds

open class MaterialSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    TextInputLayout(context, attrs, defStyleAttr) {

    private var textSize = 16f

    init {
        inflate(context, R.layout.layout_material_spinner, this)
        if (attrs != null) {
            val a = getContext().theme.obtainStyledAttributes(
                attrs,
                R.styleable.MaterialSpinner, 0, 0
            )
            try {
                // The styled dimension comes in pixels and is divided by scaledDensity to get sp,
                // which the edit text's textSize setter expects. For example, 32px at a
                // scaledDensity of 2 gives 16sp.
                setTextSize(if (a.hasValue(0)) a.getDimension(0, 16f) / resources.displayMetrics.scaledDensity else 16f)
            } finally {
                // Recycling in finally returns the TypedArray even if reading the dimension
                // throws.
                a.recycle()
            }
        }
        // Forwards the tap so listeners set on the spinner fire, not only those set on the inner
        // edit text.
        findViewById<TintableTextInputEditText>(R.id.spinner_edit_text).setOnClickListener { callOnClick() }
        setEndIconTintedOptional(
            findViewById<TintableTextInputEditText>(R.id.spinner_edit_text),
            R.drawable.ic_theme_spinner_chevron_down
        )
        isFocusable = false
    }

    fun setText(text: String) {
        findViewById<TintableTextInputEditText>(R.id.spinner_edit_text)?.setText(text)
    }

    /**
     * Reads the inner edit text on every access; no copy of the text is kept here.
     */
    val text: String
        get() = findViewById<TintableTextInputEditText?>(R.id.spinner_edit_text)?.text.toString()

    /**
     * Returns the last value given to setTextSize, in sp, not the edit text's own size in pixels.
     */
    fun getTextSize(): Float = textSize

    fun setTextSize(textSize: Float) {
        findViewById<TintableTextInputEditText>(R.id.spinner_edit_text).textSize = textSize
        this.textSize = textSize
    }

    fun setChecked(checked: Boolean) {
        setEndIconTintedOptional(
            findViewById<TintableTextInputEditText>(R.id.spinner_edit_text),
            if (checked) R.drawable.ic_check_theme else R.drawable.ic_theme_spinner_chevron_down
        )
    }

    fun getView(): TextView {
        return findViewById<TintableTextInputEditText>(R.id.spinner_edit_text)
    }

    private fun setColor(color: Int) {
        // Index 2 is the right-hand compound drawable. mutate() keeps the filter from reaching
        // other views that share the drawable's state.
        findViewById<TintableTextInputEditText>(R.id.spinner_edit_text).compoundDrawables[2]
            ?.mutate()?.colorFilter = a_2.a(color, BlendModeCompat.SRC_IN)
    }

    fun setChevronColor(color: Int) {
        val editText = findViewById<TintableTextInputEditText>(R.id.spinner_edit_text)
        // A height of zero or less means layout has not run yet, so the colour is applied later by
        // ColorApplyListener.
        if (editText.measuredHeight <= 0) {
            viewTreeObserver.addOnGlobalLayoutListener(ColorApplyListener(this, color))
        } else {
            setColor(color)
        }
    }

    // Applies the chevron color once the spinner has been measured.
    class ColorApplyListener(private val view: View, private val color: Int) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                // The listener removes itself on the first pass with a non-zero size, so the
                // colour is set once.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                (view as MaterialSpinner).setColor(color)
            }
        }
    }
}
