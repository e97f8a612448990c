package app.text

import android.text.SpannableStringBuilder

/**
 * The span helpers of app.cydador.creation in the receiver form that notification and payment code
 * call them in. A null text leaves the builder as it is.
 */
fun SpannableStringBuilder.applyBoldIgnoreCase(text: String?): SpannableStringBuilder =
    if (text == null) this else app.cydador.creation.applyBoldIgnoreCase(this, text)

fun SpannableStringBuilder.applyColor(color: Int, text: String?): SpannableStringBuilder =
    if (text == null) this else app.cydador.creation.applyColor(this, color, text)

fun SpannableStringBuilder.applyColorFirst(color: Int, text: String?): SpannableStringBuilder =
    if (text == null) this else app.cydador.creation.applyColorFirst(this, color, text)
