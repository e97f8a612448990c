/*
 * Stateless helpers for EditText. They tint selection handles through reflection, clear text, make
 * a field focus only after a click while showing the keyboard, and attach text watchers. Every
 * watcher helper adds a listener and never removes earlier ones.
 */
package app.text2

import android.content.Context
import android.text.Editable
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt

object EditTextUtils {

    fun tintSelectHandles(text: EditText, @ColorInt tintColor: Int) {
        try {
            // Reads TextView's private editor object. If this field or any later one is missing,
            // the catch below logs the error and gives up, and handles replaced in earlier loop
            // passes stay replaced.
            val editorField = TextView::class.java.getDeclaredField("mEditor").apply { isAccessible = true }
            val editor = editorField.get(text)

            // Associate resource IDs with corresponding fields in mEditor
            val mapping = listOf(
                "mTextSelectHandleLeftRes" to "mSelectHandleLeft",
                "mTextSelectHandleRightRes" to "mSelectHandleRight",
                "mTextSelectHandleRes" to "mSelectHandleCenter"
            )

            val resources = text.context.resources

            mapping.forEach { (resFieldName, drawableFieldName) ->
                // Retrieve the resource ID using reflection
                val resField = TextView::class.java.getDeclaredField(resFieldName).apply { isAccessible = true }
                // Each resource id comes from a private TextView field whose name is listed on the
                // left side of the mapping.
                val resId = resField.getInt(text)

                // Load the Drawable and apply color filter
                val drawable = b0.b_2.c_2.b(text.context, resId)
                // When the drawable is null, the tint is skipped and null is still written into
                // the editor field below.
                drawable?.colorFilter = d0.a_2.a(tintColor, androidx.core.graphics.BlendModeCompat.SRC_IN)

                // Set the modified Drawable to the corresponding field in mEditor
                val drawableField = editor.javaClass.getDeclaredField(drawableFieldName).apply { isAccessible = true }
                drawableField.set(editor, drawable)
            }
        } catch (e: Exception) {
            x00.a_2.a.e(e, "Failed to set EditText color")
        }
    }

    fun clearText(text: EditText) {
        text.text.clear()
        text.clearFocus()
    }

    fun setClickToFocus(text: EditText, callback: ((Boolean) -> Unit)? = null) {
        text.apply {
            // The field starts out unfocusable, so a tap reaches the click listener instead of
            // focusing the field.
            isFocusable = false
            isFocusableInTouchMode = false

            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Losing focus makes the field unfocusable again, so the next edit again needs
                    // a click.
                    isFocusable = false
                    isFocusableInTouchMode = false
                }
                callback?.invoke(hasFocus)
            }

            setOnClickListener {
                // Focusability must be on before showKeyboard, because requestFocus does not give
                // focus to a view that cannot take it.
                isFocusable = true
                isFocusableInTouchMode = true
                showKeyboard(text)
            }
        }
    }

    /** The interstitial post screen's name for setOnTextChanged. */
    fun afterTextChanged(text: EditText, callback: (String) -> Unit) = setOnTextChanged(text, callback)

    /**
     * Each call adds another watcher, so calling it twice on one field runs both callbacks.
     */
    fun setOnTextChanged(text: EditText, callback: (String) -> Unit) {
        text.addTextChangedListener(StringTextWatcher(callback))
    }

    fun showKeyboard(text: EditText) {
        text.requestFocus()
        (text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
            toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    /** Calls onTextChanged with the text after each change, and onTextCleared with it as it changes. */
    fun addTextWatcher(text: EditText, onTextChanged: (Editable) -> Unit, onTextCleared: (CharSequence) -> Unit) =
        addCallbackTextWatcher(text, afterCallback = { it?.let(onTextChanged) }, changeCallback = { it?.let(onTextCleared) })

    fun addCallbackTextWatcher(
        text: EditText,
        afterCallback: ((Editable?) -> Unit)? = null,
        beforeCallback: ((CharSequence?) -> Unit)? = null,
        changeCallback: ((CharSequence?) -> Unit)? = null
    ) {
        // The listener adds to any existing ones and is never removed here.
        text.addTextChangedListener(CallbackTextWatcher(afterCallback, beforeCallback, changeCallback))
    }
}
