/*
 * Shows the received country name in the country-of-residence field and falls back to the
 * empty-value placeholder when the name is null.
 */
package app.account2

import androidx.lifecycle.Observer
import com.vitastudent.my.R

class PlaceholderObserver<T>(val fragment: AccountBaseActivity<*>) : Observer<T> {
    override fun onChanged(it: T) {
        fragment.contentBinding.countryOfResidence.value = (
            (it as String?) ?: fragment.getString(R.string.account_empty_value_place_holder)
        )
    }
}
