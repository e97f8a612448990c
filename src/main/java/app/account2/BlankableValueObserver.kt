package app.account2

import androidx.lifecycle.Observer

/**
 * Put the value into the item, empty text when there's no value
 */
internal class BlankableValueObserver internal constructor(private val fragment: AccountBaseActivity<*>) : Observer<String> {

    override fun onChanged(s: String?) {
        // Null becomes an empty string so the previous name is cleared.
        fragment.contentBinding.defaultUsername.value = (if (s == null) "" else s)
    }

}
