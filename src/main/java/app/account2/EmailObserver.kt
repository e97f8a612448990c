/*
 * Shows the received string in the email field, using an empty string when it is null.
 */
package app.account2

import androidx.lifecycle.Observer

class EmailObserver<T>(val fragment: AccountBaseActivity<*>) : Observer<T> {
    override fun onChanged(it: T) {
        val sensitiveEmail = it as String?
        fragment.contentBinding.email.value = sensitiveEmail ?: ""
    }
}
