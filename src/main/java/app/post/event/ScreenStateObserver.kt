/*
 * On any change, ignores the value, rebuilds the whole PollPost.Voting from the current viewModel
 * state, and publishes it through postDataViewModel.mutableEvent. Because every field is read
 * fresh, one observer can be attached to many sources.
 */
package app.post.event

import androidx.lifecycle.Observer
import app.booking2.PollPost
import org.threeten.bp.LocalDateTime
import java.util.Currency

class ScreenStateObserver<T>(private val screen: PostMediaEventFragment) : Observer<T> {
    override fun onChanged(t: T) {
        screen.apply {
            viewModel.apply {
                // A guestCount of 0 becomes a null capacity. A null hideGuests gives Unbounded,
                // and a null amountState gives weight 0.0.
                postDataViewModel.mutableEvent.l(
                        PollPost.Voting(
                                multiple = allDayState.d() == true,

                                start = when (allDayState.d()) {
                                    // Only allDayState false combines date and time; true or null
                                    // takes the else branch, which needs startDate non-null and
                                    // gives 00:00 on that date.
                                    false -> LocalDateTime.of(startDate, startTime)
                                    else -> startDate!!.atStartOfDay()
                                },

                                end = when (allDayState.d()) {
                                    // Same rule as start, so endDate must be non-null unless
                                    // allDayState is false, and endTime is used only when it is
                                    // false.
                                    false -> LocalDateTime.of(endDate, endTime)
                                    else -> endDate!!.atStartOfDay()
                                },

                                capacity = guestCount.d()?.takeIf { it != 0 },

                                prompt = locationState.d(),

                                ranked = paidEventState.d() == true,

                                bound = when (hideGuests.d()) {
                                    // guestCountState must hold a value whenever hideGuests is true;
                                    // a count of 0 gives Missing instead of Capped.
                                    true -> guestCountState.d()!!.toInt().takeIf { it != 0 }?.let(PollPost.Voting.Bound::Capped)
                                            ?: PollPost.Voting.Bound.Missing
                                    else -> PollPost.Voting.Bound.Unbounded
                                },

                                visible = allowGuestsState.d() == true,

                                choices2 = when (requiredInfoState.d() == true) {
                                    // Category items are attached only when requiredInfoState is
                                    // true; false or null gives null.
                                    true -> categoryItems.d()
                                    false -> null
                                },

                                currency = selectedCategory.d()?.first?.let(Currency::getInstance)
                                        ?: Currency.getInstance("GBP"), // default to GBP when no category currency is set

                                weight = amountState.d() ?: 0.0
                        )
                )
            }
        }
    }
}
