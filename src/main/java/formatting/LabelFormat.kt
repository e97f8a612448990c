package formatting

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * A poll's label with its state: the label, then on a line of its own the state in bold (the
 * vote view shows a bare label when there is no state).
 */
@Suppress("UNUSED_PARAMETER")
fun String.formatLabel(context: Context, state: String): CharSequence =
    SpannableStringBuilder(this).append('\n').append(state, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
