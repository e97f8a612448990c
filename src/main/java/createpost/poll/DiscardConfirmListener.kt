package createpost.poll

import com.google.android.material.tabs.TabLayout
import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction

/**
 * Switches to the chosen poll tab once the user agrees to discard what was entered
 */
class DiscardConfirmListener(
    val fragment: PostMediaPollFragment,
    val tab: TabLayout.Tab?
) : AlertDialog.DialogButtonListener {

    override fun onClick(dialog: AlertDialog, which: DialogAction) {
        // tab may be null, which selectTab treats as index 0.
        fragment.selectTab(tab)
    }
}
