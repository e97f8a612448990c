package app.account2

import androidx.lifecycle.Observer
import app.cydador.creation.AppHelper
import com.vitastudent.my.R

/**
 * Block/unblock UI depending on user name update state and show error on failure
 */
internal class UserNameUpdateObserver internal constructor(private val fragment: AccountBaseActivity<*>) : Observer<AccountViewModel2.ProfileEditState> {

    /**
     * A null state turns loading off and shows no toast.
     */
    override fun onChanged(state: AccountViewModel2.ProfileEditState?) {
        //block/unblock ui
        fragment.loadingController.setActive(state != null && state == AccountViewModel2.ProfileEditState.Saving)
        //show error
        if (state == AccountViewModel2.ProfileEditState.Idle) {
            AppHelper.showToastRes(fragment, R.string.account_user_name_updating_error)
        }
    }
}
