/*
 * Asks the user to confirm deleting the badge of the clicked row. On confirmation, it hands that
 * badge's id to DeleteBadgeAction.
 */
package app.badges

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.mikepenz.fastadapter.IAdapter
import com.cydador.android.ui.cydador.settings.badges.list.BadgeListActivity
import com.vitastudent.my.R
import app.booking.DialogErrorHelper

class DeleteBadgeConfirmAction(
    private val activity: BadgeListActivity
) : (View, IAdapter<BadgeItem>, BadgeItem, Int) -> Boolean {
    override fun invoke(
        view: View,
        adapter: IAdapter<BadgeItem>,
        item: BadgeItem,
        position: Int
    ): Boolean {
        val badgeId = item.model.id
        MaterialDialog.Builder(activity).apply {
            content(R.string.cydador_settings_badges_delete_content)
            // The nested apply still targets the builder, so the positive text and callback go on
            // the same dialog.
            negativeText(R.string.core_cancel).apply {
                negativeColorRes(R.color.primaryTextColorLight)
                positiveText(R.string.delete)
                onPositive(DeleteBadgeAction(activity, badgeId))
            }
        }.let { DialogErrorHelper.show(activity.selection.cydador.palette, it) }

        // Returning true marks the event as handled.
        return true
    }
}
