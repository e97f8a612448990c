/*
 * Handles a click on an admin row by passing that row item's d to the fragment's listener, when
 * one is set, and always returns true.
 */
package extras2

import android.view.View
import zd.c_2

class AdminClickHandler(private val fragment: AdminSelectionFragment) :
    (View, c_2<*>, AdminPersonaItem, Int) -> Boolean {

    override operator fun invoke(
        view: View,
        second: c_2<*>,
        item: AdminPersonaItem,
        fourth: Int
    ): Boolean {
        fragment.listener?.onAdminClicked(item.d)

        return true
    }
}
