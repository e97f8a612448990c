/*
 * Maps page-settings flags onto the request fragment: autoplay controls title editing, resumable
 * the currency picker and commentable the required-info row. A null resumable or commentable
 * counts as false.
 */
package app.pricing

import androidx.lifecycle.Observer
import app.event.PlaybackFlags

class PaymentStateObserver<T>(val fragment: PaymentRequestFragment) : Observer<T> {
    override fun onChanged(p1: T) {
        (p1 as PlaybackFlags).apply {
            fragment.setTitleEditable(autoplay)
            fragment.setCurrencyEditable(p1.resumable == true)
            fragment.setRequiredInfoEnabled(p1.commentable == true)
        }
    }
}
