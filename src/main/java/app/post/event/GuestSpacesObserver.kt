/*
 * Shows a guest-space count in binding.p. A value of 0 shows the not-set text with a must-set
 * hint, and any other number shows its digits and clears the hint.
 */
package app.post.event

import androidx.lifecycle.Observer
import com.vitastudent.my.R

class GuestSpacesObserver<T>(val fragment: PostMediaEventFragment) : Observer<T> {
    override fun onChanged(it: T) {
        val int = it as Int?
        if (int == 0) {
            fragment.binding.p.value = fragment.getString(R.string.cydador_create_post_event_number_of_guest_spaces_not_set)
            fragment.binding.p.hint = fragment.getString(R.string.cydador_create_post_event_number_of_guest_spaces_must_set)
        } else {
            fragment.binding.p.hint = null
            // null is not equal to 0, so a null value reaches this branch and !! throws
            // NullPointerException.
            fragment.binding.p.value = int!!.toString()
        }
    }
}
