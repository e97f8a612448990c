/*
 * Click action that builds the account-deletion confirmation dialog for the fragment of the
 * EmailStateObserver that created it. It uses the delete-account title, the request message,
 * positive and negative labels with their colours, and a RequestAccountDeletionAction bound to the
 * same fragment.
 */
package app.account2

import android.view.View
import com.vitastudent.my.R

class DeleteAccountDialogAction2(val host: EmailStateObserver<*>) : (View) -> Unit {
    override fun invoke(view: View) {
        val fragment = host.fragment
        // Confirmation dialog shown before the deletion request is sent
        val builder = d3.g_2.a_2(fragment)
        builder.z = 1
        builder.p(R.string.account_label_delete_account_dialog_title)
        builder.b(R.string.account_label_delete_account_request_dialog_message)
        builder.n(R.string.account_label_delete_account_dialog_positive_action)
        builder.m(R.color.colorAccent)
        builder.u = RequestAccountDeletionAction(fragment)
        val negativeBuilder = builder.l(R.string.account_label_delete_account_dialog_negative_action)
        negativeBuilder.k(R.color.primaryTextColor)
        negativeBuilder.o()
    }
}
