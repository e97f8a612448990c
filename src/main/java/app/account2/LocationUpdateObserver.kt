package app.account2

import androidx.lifecycle.Observer
import app.cydador.creation.AppHelper
import com.vitastudent.my.R

/**
 * Block/unblock UI depending on location update state and show error on failure
 */
internal class LocationUpdateObserver internal constructor(private val fragment: AccountBaseActivity<*>) : Observer<AccountViewModel2.PhoneChangeState> {

    /**
     * Loading shows only while the state is Loading, and a null state turns it off. Failed also
     * shows a toast.
     */
    override fun onChanged(state: AccountViewModel2.PhoneChangeState?) {
        //block/unblock ui
        fragment.loadingController.setActive(state != null && state == AccountViewModel2.PhoneChangeState.Loading)
        //show error
        if (state == AccountViewModel2.PhoneChangeState.Failed) {
            AppHelper.showToastRes(fragment, R.string.account_location_updating_error)
        }
    }
}
