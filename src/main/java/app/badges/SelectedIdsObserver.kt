/*
 * Selects the list rows whose record ids are in the observed set. Each id is converted with
 * stableLongId, the same way BadgeItem derives its identifier.
 */
package app.badges

import androidx.lifecycle.Observer
import com.mikepenz.fastadapter.select.getSelectExtension
import com.cydador.android.ui.cydador.settings.badges.list.BadgeListActivity
import util.stableLongId

class SelectedIdsObserver<T>(private val activity: BadgeListActivity) :
    Observer<Set<String>> {
    override fun onChanged(t: Set<String>) {
        val ids: Set<String> = t
        activity.adapter.getSelectExtension().selectByIdentifiers(
            ids.map { it.stableLongId() }.toSet(),
            false,
            true
        )
    }
}
