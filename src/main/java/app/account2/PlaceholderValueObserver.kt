package app.account2

import androidx.lifecycle.Observer
import com.vitastudent.my.R

/**
 * When placeholder's changed - put proper text to the item
 */
internal class PlaceholderValueObserver internal constructor(private val fragment: AccountBaseActivity<*>) : Observer<String> {

    override fun onChanged(s: String?) {
        // Only null gets the placeholder text; an empty string is shown as empty.
        fragment.contentBinding.postCode.value = (if (s == null) fragment.getString(R.string.account_empty_value_place_holder) else s)
    }

}
