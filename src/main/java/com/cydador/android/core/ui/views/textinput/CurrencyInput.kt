/*
 * Shows a money amount as an editable number flanked by prefix and suffix labels that carry the
 * currency symbol from a DecimalFormat. Setting currency rebuilds decimalFormat, and that setter
 * derives a symbol-free noSymbolFormat, updates the labels and redraws the field through
 * updateDisplay. updateDisplay formats the amount and rewrites the field. It keeps the caret
 * beside the digit it followed when grouping separators appear or vanish, then stores the amount
 * and fires amountChanged. The field's text watcher is handed this view.
 */
package com.cydador.android.core.ui.views.textinput

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.category.ColorPalette
import com.vitastudent.my.R
import app.drawer.countOccurrences
import extensions.tintTextInput
import input.setOnClearAction
import kotlinx.android.synthetic.main.layout_currency_input.view.*
import app.ui2.visible as setTextStyle
import app.currency.input.CurrencyTextWatcher
import x00.a_2
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CurrencyInput(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    var textSize: Float = 36f
        set(value) {
            a_2.a.a("Modifying text size to: $value")
            tv_lci_prefix.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
            tv_lci_suffix.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
            et_lci_amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
            field = value
        }

    var textColor: Int = Color.BLACK
        set(value) {
            tv_lci_prefix.setTextColor(value)
            tv_lci_suffix.setTextColor(value)
            et_lci_amount.setTextColor(value)
            field = value
        }

    internal var decimalFormat = NumberFormat.getCurrencyInstance() as DecimalFormat
        set(value) {
            field = value

            a_2.a.a("Decimal format changed: ${value.toLocalizedPattern()}")

            noSymbolFormat =
                DecimalFormat(value.toPattern().replace("\u00a4", ""))

            a_2.a.a("No Symbol format: ${noSymbolFormat.toLocalizedPattern()}")

            //pre and suffix
            val prefix = value.positivePrefix
            // An empty prefix or suffix makes its label INVISIBLE, which hides it but keeps its
            // space in the layout.
            if (prefix != null && prefix.isNotEmpty()) {
                tv_lci_prefix.text = prefix
                tv_lci_prefix.setTextStyle()
            } else tv_lci_prefix.visibility = View.INVISIBLE
            val suffix = value.positiveSuffix
            if (suffix != null && suffix.isNotEmpty()) {
                tv_lci_suffix.text = suffix
                tv_lci_suffix.setTextStyle()
            } else tv_lci_suffix.visibility = View.INVISIBLE

            updateDisplay(this.amount)
        }

    var currency: Currency = Currency.getInstance(Locale.getDefault())
        set(value) {
            field = value
            a_2.a.a("Setting decimal format")
            // Assigning decimalFormat runs its setter, which already redraws, so the call below
            // redraws again and amountChanged fires twice per currency change.
            decimalFormat = NumberFormat.getCurrencyInstance().apply { this.currency = value } as DecimalFormat
            a_2.a.a("Set format: $decimalFormat")
            updateDisplay(amount)
        }

    var palette: ColorPalette = ColorPalette.DEFAULT
        set(value) {
            val input = et_lci_amount
            input.tintTextInput(ColorPalette.DEFAULT.colorRes(), value)
            field = value
        }

    /**
     * Property initializers bypass custom setters, so the initial decimalFormat never builds this
     * field; it is derived here the same way, from the default-locale pattern.
     */
    internal var noSymbolFormat =
        DecimalFormat((NumberFormat.getCurrencyInstance() as DecimalFormat).toPattern().replace("\u00a4", ""))

    var amount: Double = 0.0
        private set

    /**
     * Holds the text last written by updateDisplay; it is null until the first call, and while it
     * is null no caret shift is computed.
     */
    internal var lastText: String? = null

    var amountChanged: ((Double) -> Unit)? = null

    private fun applyAmount(amount: Double) {
        this.amount = amount
        amountChanged?.invoke(amount)
    }

    init {
        // Inflation must come first because the textSize and textColor setters below write to the
        // inflated child views.
        inflate(context, R.layout.layout_currency_input, this)

        et_lci_amount.setOnClearAction { }
        et_lci_amount.setClearFocusOnDoneAction(true)

        et_lci_amount.addTextChangedListener(CurrencyTextWatcher(this))

        if (attrs != null)
            context.theme.obtainStyledAttributes(attrs, R.styleable.CurrencyInput, 0, 0).apply {
                try {
                    textSize = getDimension(1, 36f)
                    textColor = getColor(
                        0,
                        ContextCompat.getColor(context, R.color.primaryTextColor)
                    )
                } finally {
                    recycle()
                }
            }
    }

    fun updateDisplay(amount: Double) {
        val formatted = noSymbolFormat.format(amount)

        val caretPosition = et_lci_amount.selectionStart
        val thousandsSymbol = decimalFormat.decimalFormatSymbols.groupingSeparator.toString()

        // Counts grouping separators left of the caret before and after reformatting. With a comma
        // separator, lastText "999.00", caret 3 and new text "1,999.00", the count goes from 0 to
        // 1 in "1,9", so the caret moves to 4 and stays after the same digit.
        val positionChange = if (lastText != null) {
            val countBefore = lastText!!.take(caretPosition).countOccurrences(thousandsSymbol)

            val subs = formatted.take(caretPosition)

            // The -1 only fills the value; up and down repeat the length check, so neither flag is
            // set when the caret is at or past the end.
            val countAfter = if (caretPosition < formatted.length) subs.countOccurrences(thousandsSymbol) else -1

            val up = caretPosition < formatted.length && countBefore < countAfter
            val down = caretPosition < formatted.length && countBefore > countAfter

            arrayOf(up, down)
        } else arrayOf(false, false)

        // The first branch tests the amount stored before this call, not the argument, because
        // applyAmount runs only at the end.
        val newCaretPosition = when {
            //starting a new number
            this.amount == 0.0 -> 1
            //if a grouping separator was added
            positionChange[0] -> caretPosition + 1
            //if a grouping separator was removed
            positionChange[1] -> caretPosition - 1
            //letting the caret jump to the end
            caretPosition > formatted.length -> formatted.length
            //all other cases, just keeping the caret in place
            else -> caretPosition
        }

        lastText = formatted
        et_lci_amount.setText(formatted)
        et_lci_amount.setSelection(newCaretPosition)

        applyAmount(amount)
    }

    /**
     * Disabling a ViewGroup does not disable its children, so the edit field is switched
     * explicitly.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        et_lci_amount.isEnabled = enabled
    }

    fun setTextColorRes(@ColorRes colorRes: Int) {
        textColor = ContextCompat.getColor(context, colorRes)
    }

    companion object {
        /**
         * Stores the amount and fires the callback without touching the displayed text or caret.
         */
        fun updateAmount(input: CurrencyInput, amount: Double) {
            input.applyAmount(amount)
        }
    }
}
