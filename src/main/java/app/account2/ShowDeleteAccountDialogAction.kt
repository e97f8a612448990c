/*
 * On click, builds and shows a confirmation dialog for account deletion. Its positive action runs
 * DeleteAccountDialogAction, and its negative button uses the primary text color.
 */
package app.account2

import android.view.View
import com.vitastudent.my.R

class ShowDeleteAccountDialogAction(
    private val host: AccountBaseActivity<*>
) : (View) -> Unit {
    override fun invoke(view: View) {
        val blueColor: Int
        // This is a color resource id, not a resolved color value.
        blueColor = R.color.colorAccent
        val builder = d3.g_2.a_2(host)
        builder.z = 1
        builder.p(R.string.account_label_delete_account_dialog_title)
        builder.b(R.string.account_label_delete_account_dialog_message)
        builder.n(R.string.account_label_delete_account_dialog_positive_action)
        builder.m(blueColor)
        // Confirming starts the preference clearing in DeleteAccountDialogAction.
        builder.u = DeleteAccountDialogAction(host)
        builder.l(R.string.account_label_delete_account_dialog_negative_action)
                .k(R.color.primaryTextColor)
                .o()
    }
}
