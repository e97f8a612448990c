/*
 * Bound to startDateLive. Each LocalDate or null sets the mediator's value to Unit and drops the
 * date itself.
 */
package app.post.event

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import org.threeten.bp.LocalDate

class MediatorTrigger8<T>(val mediator: MediatorLiveData<Unit>) : Observer<T> {
    override fun onChanged(t: T) {
        t as LocalDate?
        mediator.value = Unit
    }
}
