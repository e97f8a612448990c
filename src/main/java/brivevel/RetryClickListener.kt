/*
 * Handles a dialog action by calling loadReply again on the activity's view model, which restarts
 * the reply fetch.
 */
package brivevel

import com.cydador.android.ui.posts.brivevel.BriveVelDisplayActivity
import com.afollestad.materialdialogs.DialogAction
import d3.g_2

class RetryClickListener(val activity: BriveVelDisplayActivity) : g_2.f_2 {

    override fun a(dialog: g_2, action: DialogAction) {
        activity.viewModel.value.loadReply()
    }
}
