package app.calendar

import android.os.Build
import android.widget.EditText
import androidx.annotation.ColorInt

/**
 * Tints the text cursor of this field; the cursor drawable can be reached from Android 10 on, and
 * earlier versions keep the theme's cursor.
 */
fun EditText.setCursorTint(@ColorInt color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        textCursorDrawable?.mutate()?.setTint(color)
    }
}
