// Plain stand-in for AboutLibraries' library row (the library is not served in a form that builds here):
// actionId says what a tap on it does and details holds the library's link; openAction opens that link.
package app.ui.action

import android.content.Context
import android.content.Intent
import android.net.Uri

class BookingDetails(val actionId: Int, val details: Details) {

    class Details(val url: String?)

    companion object {
        @JvmStatic
        fun openAction(item: BookingDetails, context: Context, actionId: Int, details: Details) {
            val url = details.url ?: return
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
            }
        }
    }
}
