/*
 * On each new maximum, shows it in binding.q, using the unlimited text for null or 0, and rebinds
 * binding.p's click handler with that maximum. It then clamps guestCountState to the maximum minus
 * one. This happens when guestCountState is 0 or null while a maximum exists, or when it has
 * reached the maximum.
 */
package app.post.event

import androidx.lifecycle.Observer
import com.vitastudent.my.R
import ui.clicks.setDebouncedClickListener

class GuestCountObserver<T>(val fragment: PostMediaEventFragment) : Observer<T> {
    override fun onChanged(it: T) {
        val maxGuests = it as Int?
        val data = fragment.viewModel.guestCountState.value

        fun PostMediaEventFragment.validateGuestSpace() {
            binding.q.value = if (maxGuests == null || maxGuests == 0) {
                getString(R.string.cydador_create_post_money_request_quantity_unlimited)
            } else {
                maxGuests.toString()
            }
            binding.p.setDebouncedClickListener(onClick = GuestSpacesClickHandler(this, maxGuests ?: 0))
        }

        fragment.validateGuestSpace()

        // The state is read before any write, so both checks see the value from before this
        // change.
        val guestCount = StartMissingCheck(data, maxGuests)
        val limitExceeded = GuestCountCheck(data, maxGuests)
        if (guestCount.isStartMissing) {
            // Both checks pass only when maxGuests is non-null and non-zero, so !! holds here. For
            // example, a maximum of 10 with a state of 0 or 12 sets 9.
            fragment.viewModel.guestCountState.l(maxGuests!! - 1)
        } else if (limitExceeded.isOverLimit) {
            fragment.viewModel.guestCountState.l(maxGuests!! - 1)
        }
    }
}
