/*
 * Long-click counterpart of the click handler: requires a DrawerTracker instance, opens the item's
 * action through BookingDetails.openAction, then returns true to consume the event.
 */
package app.ui.action

import android.content.Context
import android.view.View
import app.drawer.DrawerTracker
import java.util.Objects

class ItemActionLongClickListener(private val item: BookingDetails, private val context: Context)
    : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        Objects.requireNonNull(DrawerTracker.instance.get())
        BookingDetails.openAction(item, context, item.actionId, item.details)
        return true
    }
}
