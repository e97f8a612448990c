package app.account2

import androidx.lifecycle.Observer
import com.vitastudent.my.R
import d3.g_2

/**
 * Toggle loading and item availability according to the user loading state, offer a retry on failure
 */
internal class ErrorStateObserver internal constructor(internal val fragment: AccountBaseActivity<*>)
    : Observer<AccountViewModel2.UserLoadState> {

    /**
     * A null state hides loading, disables the items and shows no dialog. Items are enabled only
     * when Loaded.
     */
    override fun onChanged(state: AccountViewModel2.UserLoadState?) {
        //show/hide loading view
        fragment.loadingController.setActive(state == AccountViewModel2.UserLoadState.Loading)
        //enable/disable inputs
        fragment.setItemsEnabled(state == AccountViewModel2.UserLoadState.Loaded)
        //show error
        if (state == AccountViewModel2.UserLoadState.Failed) {
            val builder = g_2.a_2(fragment)
            builder.p(R.string.error)
            builder.b(R.string.error_try_again)
            builder.n(R.string.try_again)
            // The listener reaches the view model through this observer's fragment.
            builder.u = RetryOnClickListener(this)
            builder.l(R.string.cancel).o()
        }
    }


}
