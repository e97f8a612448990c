/*
 * Handles a dialog action by finishing the given BriveVelDisplayActivity, whichever dialog or
 * action it receives.
 */
package brivevel

import com.cydador.android.ui.posts.brivevel.BriveVelDisplayActivity
import com.afollestad.materialdialogs.DialogAction
import d3.g_2

class CloseClickListener(val activity: BriveVelDisplayActivity) : g_2.f_2 {

    override fun a(dialog: g_2, action: DialogAction) {
        activity.finish()
    }
}
