/*
 * Long-click handler that opens the item's details url with an ACTION_VIEW intent after requiring
 * a DrawerTracker instance, much like the click variant.
 */
package app.ui.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import app.drawer.DrawerTracker
import java.util.Objects

class OpenLinkLongClickListener(
    private val item: BookingDetails,
    private val context: Context
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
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
            // Unlike the click variant, the log message leaves out the url.
            Log.w("OpenLinkLongClick", "Unable to open link", e)
        }
        // The long press is consumed even when opening the link failed.
        return true
    }
}
