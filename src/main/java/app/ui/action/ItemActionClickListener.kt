/*
 * Click handler that opens the item's action through BookingDetails.openAction with its actionId
 * and details; it throws first if DrawerTracker holds no instance.
 */
package app.ui.action

import android.content.Context
import android.view.View
import app.drawer.DrawerTracker
import java.util.Objects

class ItemActionClickListener(private val item: BookingDetails, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        Objects.requireNonNull(DrawerTracker.instance.get())
        BookingDetails.openAction(item, context, item.actionId, item.details)
    }
}
