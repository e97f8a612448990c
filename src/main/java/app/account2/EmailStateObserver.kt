/*
 * Chooses what the delete-account entry does from the email verification state it receives.
 * Verified shows a separate, email-specific entry in place of the usual one. Idle relabels the
 * usual entry so a click opens ShowDeleteAccountDialogAction. Any other value, such as Pending,
 * wires the usual entry to DeleteAccountDialogAction2.
 */
package app.account2

import android.view.View
import androidx.lifecycle.Observer
import com.cydador.android.core.ui.view.InfoItemArrowedView
import com.vitastudent.my.R
import ui.clicks.setDebouncedClickListener

class EmailStateObserver<T>(val fragment: AccountBaseActivity<*>) : Observer<T> {
    override fun onChanged(it: T) {
        when (it) {
            is AccountViewModel2.EmailVerificationState.Verified -> {
                val email = it.email
                fragment.accountBinding.deleteAccountEmail.text =
                    fragment.getString(R.string.account_label_delete_account_with_email, email)
                // Only this branch changes visibility; the other branches leave whichever entry is
                // showing as it was.
                fragment.accountBinding.deleteAccountEmail.visibility = View.VISIBLE
                (fragment.accountBinding.deleteAccount as InfoItemArrowedView).visibility = View.GONE
                fragment.accountBinding.deleteAccountEmail
                    .setDebouncedClickListener(onClick = SendDeleteAccountEmailAction(fragment, email))
            }
            AccountViewModel2.EmailVerificationState.Idle -> {
                (fragment.accountBinding.deleteAccount as InfoItemArrowedView)
                    .label = fragment.getString(R.string.account_label_delete_account)
                (fragment.accountBinding.deleteAccount as InfoItemArrowedView)
                    .setDebouncedClickListener(onClick = ShowDeleteAccountDialogAction(fragment))
            }
            else -> {
                (fragment.accountBinding.deleteAccount as InfoItemArrowedView)
                    .setDebouncedClickListener(onClick = DeleteAccountDialogAction2(this))
            }
        }
    }
}
