/*
 * Rebuilds the screen's options menu on each change of the observed flag, whatever its value.
 */
package app.badges

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.badges.list.BadgeListActivity

class BadgeMenuObserver<T>(
    private val activity: BadgeListActivity
) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        activity.invalidateOptionsMenu()
    }
}
