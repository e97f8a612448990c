package text.highlight

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import span.ColorClickSpan
import timber.log.Timber

/**
 * spans text prefixed by [prefix]
 */
sealed class PrefixHighlighter(
    private var highlightColor: Int,
    protected val extraChars: CharArray,
    private var clickListener: ((String) -> Unit)?,
    private val candidates: MutableList<Token>,
    private val prefix: Char,
    private val listMode: Boolean
) {
    private var view: TextView? = null
    val matches = mutableSetOf<Token>()
    private val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // An empty text is not rescanned, so matches keeps its last contents.
            if (s!!.isNotEmpty()) {
                removeStaleSpans(s)
            }
        }
    }

    /**
     * Only spans that start on the prefix char are removed, so other CharacterStyle spans survive
     * a rescan.
     */
    private fun removeStaleSpans(s: CharSequence) {
        matches.clear()
        val sp = (view!!.text as Spannable)
        sp.getSpans(0, s.length, CharacterStyle::class.java)
            .filter { view!!.text[sp.getSpanStart(it)] == prefix }
            .forEach { sp.removeSpan(it) }
        scanText(s)
    }

    fun attach(view: TextView) {
        // detach from the previous view
        this.view?.removeTextChangedListener(watcher)
        // setup & attach watcher
        this.view = view
        // copy text to spannable
        this.view?.setText(this.view!!.text, TextView.BufferType.SPANNABLE)
        // The text was re-set as SPANNABLE before this, which the Spannable casts in applySpan and
        // removeStaleSpans rely on.
        view.addTextChangedListener(watcher)
        // disable highlight text style
        if (clickListener != null) {
            view.highlightColor = Color.TRANSPARENT
        }

        scanText(view.text ?: "")
    }

    private fun applySpan(
        pos: Int,
        str: String,
        value: String
    ) {
        // For "foo" at pos 0, start is 1, end is 4, and the span [0,4) covers "#foo". Length is
        // str.length + 1, so only an empty str is skipped.
        val start = pos + 1
        val end = start + str.length
        val length = end - pos
        if (length > 1) { // don't set spans of length = 1, i.e. only the prefix
            val sp = (view!!.text as Spannable)
            try {
                // the span keeps the listener set at the time it was created
                val listener = clickListener
                val style = if (listener != null) {
                    ColorClickSpan(
                        highlightColor
                    ) { listener(value) }
                } else {
                    ForegroundColorSpan(highlightColor)
                }
                sp.setSpan(style, start - 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: IndexOutOfBoundsException) {
                // An out-of-range span is logged and skipped rather than thrown.
                Timber.e(e, "Failed to set span on text view")
            }
        }
    }

    private fun scanText(s: CharSequence) {
        var j = 0
        // The last char is never checked, since a prefix there has nothing after it.
        while (j < s.lastIndex) { // search text for matching tags
            val c = s[j] // current char
            j++
            if (c == prefix) { // found a prefix
                // index of the first char that can't be part of the tag, or -1
                val endIndex: Int = s.indexOfFirstOrNull(start = j) { !(it.isLetterOrDigit() || it in extraChars) } ?: -1
                val end = if (endIndex != -1) {
                    endIndex
                } else {
                    s.lastIndex + 1
                }

                var value = s.substring(j until end)
                value = value.trim()
                if (!listMode) { // highlight any tag
                    matches.add(Token(value))
                    applySpan(j - 1, value, value)
                } else { // highlight only the longest matching candidate
                    // With candidates "ann" and "anna", "@annabel" spans "@anna", and a click
                    // passes that token's text, not its label.
                    val v = candidates.filter { value.startsWith(it.label ?: it.text) }
                    if (v.isNotEmpty()) {
                        val value = v.maxBy { (it.label ?: it.text).length }!!
                        matches.add(value)

                        val valueString = value.label ?: value.text
                        applySpan(j - 1, valueString, value.text)
                    }
                }
                // Scanning resumes after the tag, so its chars are not read as new prefixes.
                j = end
            }
        }
    }

    fun configure(
        color: Int = highlightColor,
        candidates: List<Token>,
        clickListener: ((String) -> Unit)? = null
    ) {
        // set new click listener
        if (clickListener != null) {
            // A null listener keeps the current one.
            this.clickListener = clickListener
        }
        // re-scan text if candidates have changed or highlight color
        var spansDirty = false
        // Tokens are compared by contents, so an equal new list triggers no rescan.
        if (this.candidates != candidates) {
            this.candidates.clear()
            this.candidates.addAll(candidates)
            spansDirty = true
        } else if (highlightColor != color) {
            spansDirty = true
        }
        highlightColor = color
        if (view != null && spansDirty) {
            removeStaleSpans(view!!.text)
        }
    }

    /**
     * Returns null when nothing matches, including when start is past the end.
     */
    private fun CharSequence.indexOfFirstOrNull(start: Int = 0, predicate: (Char) -> Boolean): Int? {
        for (index in start..lastIndex) {
            if (predicate(this[index])) {
                return index
            }
        }
        return null
    }

    data class Token(
        val text: String,
        val label: String? = null
    ) {
        /**
         * Fixed string, so text and label stay out of logs and string templates.
         */
        override fun toString(): String = "██"
    }
}
