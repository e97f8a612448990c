// Stands in for the outside in-app notice banner library under its second name: the builder takes
// the message, its duration, colour and gravity, and show() hands the message on to the alert
// banner stand-in (alert.Alert), which puts it on screen; duration, colour and gravity are kept,
// not drawn.
package notice

import alert.Alert
import android.content.Context

object Notice {
    class Builder(private val context: Context) {
        var text: CharSequence? = null
        var duration: Int = 0
        var backgroundColor: Int = 0
        var gravity: Int = 0

        fun show() {
            Alert.Builder(context).also {
                it.text = text
                it.backgroundColor = backgroundColor
            }.show()
        }
    }
}
