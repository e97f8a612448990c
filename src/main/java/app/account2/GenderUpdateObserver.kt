package app.account2

import androidx.lifecycle.Observer
import app.cydador.creation.AppHelper
import com.vitastudent.my.R

/**
 * Block/unblock UI depending on gender update state and show error on failure
 */
internal class GenderUpdateObserver internal constructor(private val fragment: AccountBaseActivity<*>) : Observer<AccountViewModel2.EmailChangeState> {

    /**
     * A null state turns loading off; only Failed shows the gender-updating error toast.
     */
    override fun onChanged(state: AccountViewModel2.EmailChangeState?) {
        //block/unblock ui
        fragment.loadingController.setActive(state != null && state == AccountViewModel2.EmailChangeState.Changed)
        //show error
        if (state == AccountViewModel2.EmailChangeState.Failed) {
            AppHelper.showToastRes(fragment, R.string.account_gender_updating_error)
        }
    }
}
