package app.feedback

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes

/**
 * A short toast with the text; with an icon given, the icon (iconOk first, else iconKo) is shown
 * before the text.
 */
class Caption(val text: String, @DrawableRes val iconOk: Int? = null, @DrawableRes val iconKo: Int? = null) : (Context) -> Unit {
    override fun invoke(context: Context) {
        val icon = iconOk ?: iconKo
        if (icon == null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            return
        }
        val label = TextView(context).apply {
            this.text = this@Caption.text
            gravity = Gravity.CENTER_VERTICAL
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        }
        Toast(context).apply {
            duration = Toast.LENGTH_SHORT
            @Suppress("DEPRECATION")
            view = label
        }.show()
    }
}
