/*
 * Applies edit flags to the products screen. When trackable is true, the fourth view gets the
 * normal background, the first view becomes enabled and clickable, and the fourth view's click
 * handler is removed. Otherwise the fourth view is greyed out, the first view is disabled, and a
 * tap shows the edit-disabled message. Resumable switches the third view in the same way, between
 * opening the products picker and showing that message. A null flag counts as false.
 */
package app.pricing

import androidx.lifecycle.Observer
import app.event.PlaybackFlags
import com.vitastudent.my.R
import ui.clicks.setDebouncedClickListener

class PaymentFieldsObserver<T>(val fragment: PaymentProductsFragment) : Observer<T> {
    override fun onChanged(p1: T) {
        val editState = p1 as PlaybackFlags
        fragment.binding.fourthView.let {
            if (editState.trackable == true) {
                it.setBackgroundResource(R.color.window_background)
                fragment.binding.firstView.isEnabled = true
                fragment.binding.firstView.isClickable = true
                // Clearing the listener drops any edit-disabled handler set while editing was
                // locked.
                it.setOnClickListener(null)
            } else {
                it.setBackgroundResource(R.color.post_edit_field_disabled)
                fragment.binding.firstView.isEnabled = false
                fragment.binding.firstView.isClickable = false
                it.setDebouncedClickListener { fragment.showEditDisabledMessage() }
            }
        }
        fragment.binding.thirdView.let {
            if (editState.resumable == true) {
                it.setDebouncedClickListener { PaymentProductsFragment.openProductsPicker(fragment) }
                it.setBackgroundResource(R.color.window_background)
            } else {
                it.setDebouncedClickListener { fragment.showEditDisabledMessage() }
                it.setBackgroundResource(R.color.post_edit_field_disabled)
            }
        }
    }
}
