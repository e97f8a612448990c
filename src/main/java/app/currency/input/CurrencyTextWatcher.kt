package app.currency.input

import android.text.Editable
import android.text.TextWatcher
import com.cydador.android.core.ui.views.textinput.CurrencyInput

/**
 * Subscribes to text changes and updates the fields in the parent [CurrencyInput]
 */
class CurrencyTextWatcher(private val input: CurrencyInput) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()

        // Don't reprocess the same text
        if (s4.b_2.e(input.lastText, text)) return

        // If the string is empty, reset the amount to zero
        if (text.isEmpty()) {
            CurrencyInput.updateAmount(input, 0.0)
            return
        }

        // When value is null neither branch below runs, so the amount keeps its previous value.
        val value = input.noSymbolFormat.parse(text)
        // Example with separator '.' and a two-digit limit: "12.5" leaves "5", one digit, kept as
        // typed. "12.55" or "12" (no separator, so the whole text counts) reaches two and is
        // reformatted.
        val separator = input.decimalFormat.decimalFormatSymbols.decimalSeparator

        // Take the text as typed while its fraction digits stay under the limit, otherwise reformat it
        if (value != null && text.substring(text.indexOf(separator) + 1).length < input.decimalFormat.maximumFractionDigits) {
            // Remembered so the next callback with identical text returns at the early check.
            input.lastText = text
            CurrencyInput.updateAmount(input, value.toDouble())
        } else if (value != null) {
            input.updateDisplay(value.toDouble())
        }
    }
}
