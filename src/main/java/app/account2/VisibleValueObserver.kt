package app.account2

import android.view.View
import androidx.lifecycle.Observer
import app.ui2.ViewUtils

/**
 * Hide the item when there's no value, otherwise show the value without chevron
 */
internal class VisibleValueObserver internal constructor(private val fragment: AccountBaseActivity<*>) : Observer<String?> {

    /**
     * Null hides phoneItem at once; any non-null value, even an empty one, is written with the
     * chevron hidden.
     */
    override fun onChanged(s: String?) {
        if (s == null) {
            fragment.contentBinding.phone.visibility = View.GONE
        } else {
            ViewUtils.setVisibleAnimated(fragment.contentBinding.phone, false, 1)
            fragment.contentBinding.phone.showChevron = false
            fragment.contentBinding.phone.value = s
        }
    }

}
