package app.deeplinks

import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import app.account2.AccountViewModel2
import app.drawer.LogoutDrawerItem
import com.mikepenz.materialdrawer.util.updateItem

/**
 * Expects the last adapter item to be a LogoutDrawerItem, which DrawerTileObserver adds only when
 * signed in. Otherwise only the drawer lock and the other items are updated.
 */
class DrawerLockObserver<T>(val activity: BaseDrawerActivity<*, *>) : Observer<T> {
    override fun onChanged(t: T) {
        val state = t as AccountViewModel2.LogoutState

        val adapter = activity.getSlider().itemAdapter
        val count = activity.getSlider().itemAdapter.adapterItemCount
        val logoutItem = adapter.getAdapterItem(count - 1) as? LogoutDrawerItem
        logoutItem?.isEnabled = false
        when (state) {
            AccountViewModel2.LogoutState.Loading -> {
                // Keep the drawer open and disabled while logging out
                activity.getSlider().drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN)
                for (item in activity.getSlider().itemAdapter.adapterItems) {
                    item.isEnabled = false
                    activity.getSlider().updateItem(item)
                }
                logoutItem?.isLoading = true
            }
            else -> {
                // Any state other than Loading unlocks the drawer and re-enables every item, the
                // logout item included.
                activity.getSlider().drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                for (item in activity.getSlider().itemAdapter.adapterItems) {
                    item.isEnabled = true
                    activity.getSlider().updateItem(item)
                }
                logoutItem?.isLoading = false
            }
        }
        // Redraws the logout item so its loading flag shows.
        logoutItem?.let { activity.getSlider().updateItem(it) }
    }
}
