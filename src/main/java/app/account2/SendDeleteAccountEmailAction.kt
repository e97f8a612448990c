/*
 * On click, opens an app able to send a prefilled account deletion email to the given address.
 * When no app can take the intent, an error dialog is shown instead.
 */
package app.account2

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import com.vitastudent.my.R

class SendDeleteAccountEmailAction(
    private val host: AccountBaseActivity<*>,
    private val email: String?
) : (View) -> Unit {
    @SuppressLint("QueryPermissionsNeeded")
    override fun invoke(view: View) {
        // EXTRA_EMAIL expects an array of recipients. A null email becomes a one-element array
        // holding null, so the send screen opens with no usable address.
        val emailIntent = Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                .putExtra(
                        Intent.EXTRA_SUBJECT,
                        host.getString(R.string.account_label_request_delete_account)
                )
                .putExtra(
                        Intent.EXTRA_TEXT,
                        host.getString(R.string.delete_account_email_content, host.getString(R.string.app_name))
                )
        // The plain-text type limits matching to apps that accept text sends.
        emailIntent.type = "text/plain"
        // resolveActivity returns null when no activity matches. startActivity is therefore
        // reached only when a handler exists, which avoids ActivityNotFoundException.
        if (emailIntent.resolveActivity(host.packageManager) != null) {
            host.startActivity(emailIntent)
        } else {
            val builder = d3.g_2.a_2(host)
            builder.p(R.string.error)
            builder.b(R.string.account_delete_without_email_activity)
            builder.n(R.string.ok)
            builder.o()
        }
    }
}
