/*
 * Drives the loading indicator from username update states. The indicator is on for Loading and
 * off otherwise, Error also shows an error toast, and Success shows no message.
 */
package app.account2

import androidx.lifecycle.Observer
import com.vitastudent.my.R

class UsernameUpdateObserver<T>(val fragment: AccountBaseActivity<*>) : Observer<T> {
    override fun onChanged(state: T) {
        val loading = state == AccountViewModel2.UsernameUpdateState.Loading
        fragment.loadingController.setActive(loading)
        if (state == AccountViewModel2.UsernameUpdateState.Error) fragment.showErrorToast(R.string.error_try_again)
    }
}
