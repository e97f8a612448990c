/*
 * Rebuilds the navigation drawer whenever a DrawerState arrives. The slider's items are cleared
 * and refilled with one tile per record, followed by a single extra item: logout when signed in,
 * or sign in when signed out. A fresh TileActionObserver is stored on the activity, and the click
 * listener reads it to turn a tapped position into a record action, the logout dialog or the
 * onboarding screen. The drawer header is replaced on each emission as well.
 */
package app.deeplinks

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import app.deeplinks.BaseDrawerActivity.DrawerState
import app.deeplinks.BaseDrawerActivity.TileActionObserver
import app.drawer.LogoutDrawerItem
import app.drawer.TileDrawerItem
import app.intents.withAppPackage
import app.model6.Receipt
import app.mapper.Mappers
import app.utils.nullIf
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.holder.StringHolder
import com.cydador.android.core.AuthAction
import com.vitastudent.my.R
import ui.clicks.setDebouncedClickListener

class DrawerTileObserver<T>(val activity: BaseDrawerActivity<*, *>) : Observer<T> {
    override fun onChanged(value: T) {
        val data = value as DrawerState

        val adapter = activity.getSlider().itemAdapter
        // Clearing first keeps item positions equal to record indexes, which the click listener
        // relies on.
        adapter.clear()

        for (entry in data.data.records) {
            val item = TileDrawerItem()
            item.isSelectable = false
            // The identifier comes from the title alone, so two records with the same title get
            // the same identifier.
            item.identifier = Mappers.stableLongId(entry.title)
            item.name = StringHolder(entry.title)
            val icon = entry.room
            if (icon != null) {
                item.icon = ImageHolder(icon)
            }
            adapter.add(item)
        }

        // Add the logout button, or the sign in entry when signed out
        if (!data.signedOut) {
            val item = LogoutDrawerItem()
            item.isSelectable = false
            item.name = StringHolder(R.string.tile_log_out)
            // nullIf(0) turns the 0 that getIdentifier returns for a missing drawable into null,
            // so the item is left without an icon.
            val iconId = activity.resources.getIdentifier("ic_navdrawer_logout", "drawable", activity.packageName).nullIf(0)
            if (iconId != null) {
                item.icon = ImageHolder(iconId)
            }
            adapter.add(item)
        } else {
            val item = TileDrawerItem()
            item.isSelectable = false
            val label = activity.getString(R.string.tile_sign_in)
            item.name = StringHolder(label)
            // The sign in entry has no matching record, so it is told apart only by its position
            // in the list.
            item.identifier = Mappers.stableLongId(label)
            adapter.add(item)
        }

        // No NavController is passed, and activity.analytics must already be set, which
        // onConnected does before observing.
        val context1 = TileLauncher.LauncherContext(activity, null, activity.analytics)
        activity.tileHandler = TileActionObserver(
                context1,
                data,
                activity.getViewModel(),
                activity.getViewModel().menuHolder.value,
                { entry -> activity.getDrawerLayout().closeDrawer(GravityCompat.START); activity.setScreenTitle(entry) },
                activity.launcher
        )
        // Positions 0 to records.size-1 are tiles and records.size is the extra item. With 3
        // records, a tap at position 3 opens the logout dialog or onboarding, and the listener
        // returns true because 3 equals the item count minus 1.
        activity.getSlider().onDrawerItemClickListener = { v, drawerItem, position ->
            val pos = activity.getSlider().itemAdapter.adapterItems.indexOfFirst { it === drawerItem }
            activity.tileHandler?.let { handler ->
                if (!handler.tileState.signedOut && pos == handler.tileState.data.records.size) {
                    // The logout only starts from the dialog's positive button, through
                    // LogoutDialogCallback.
                    MaterialDialog.Builder(handler.launcherContext.context)
                            .theme(Theme.LIGHT)
                            .title(R.string.account_label_logout_dialog_title)
                            .content(R.string.account_label_logout_dialog_message)
                            .positiveText(R.string.account_label_logout_dialog_positive_action)
                            .positiveColorRes(R.color.colorAccent)
                            .onPositive(LogoutDialogCallback(handler))
                            .negativeText(R.string.account_label_logout_dialog_negative_action)
                            .negativeColorRes(R.color.primaryTextColor)
                            .show()
                } else if (handler.tileState.signedOut && pos == handler.tileState.data.records.size) {
                    // Sign in opens onboarding in LOG_IN mode, the same extra that
                    // TileLauncher.openOnboarding builds when signUp is false.
                    val context = handler.launcherContext.context
                    val configuration = Receipt(AuthAction.LOG_IN)
                    context.startActivity(
                            Intent("action.launch.onboarding").withAppPackage(context)
                                    .putExtra("arg.onboarding.configuration", configuration)
                    )
                } else {
                    // Reaching this branch means the tap was on a record tile, so pos indexes the
                    // same list the items were built from.
                    val record = handler.tileState.data.records[pos]
                    handler.handleEvent(handler.launcher, record)
                }
            }
            // The last item keeps the drawer open
            pos == activity.getSlider().itemAdapter.adapterItemCount - 1
        }

        activity.getSlider().headerDivider = false
        // The header is inflated without a parent, and its hamburger button closes every open
        // drawer.
        val view = LayoutInflater.from(activity).inflate(R.layout.header_tile, null)
        view.findViewById<View>(R.id.ib_ht_hamburger).setDebouncedClickListener {
            activity.getDrawerLayout().closeDrawers()
        }
        activity.getSlider().headerView = view
    }
}
