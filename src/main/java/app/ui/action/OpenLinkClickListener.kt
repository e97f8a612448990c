/*
 * Click handler that opens the item's details url in whatever app handles ACTION_VIEW. It first
 * requires a DrawerTracker instance, then builds the intent and starts it from the given context.
 */
package app.ui.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import app.drawer.DrawerTracker
import java.util.Objects

class OpenLinkClickListener(
    private val item: BookingDetails,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View) {
        Objects.requireNonNull(DrawerTracker.instance.get())
        val url = item.details.url
        try {
            val browserIntent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            context.startActivity(browserIntent)
        } catch (e: Exception) {
            Log.w("OpenLinkClickListener", "Unable to open link: $url", e)
        }
    }
}
