// Stands in for the outside in-app alert banner library: the builder takes the message and its
// colours, and show() puts the message on screen as a long toast (the colours are kept, not drawn).
package alert

import android.content.Context
import android.widget.Toast

object Alert {
    class Builder(private val context: Context) {
        var text: CharSequence? = null
        var backgroundColor: Int = 0
        var textColor: Int = 0

        fun show() {
            Toast.makeText(context, text ?: "", Toast.LENGTH_LONG).show()
        }
    }
}
