/*
 * Holds the state of an event form. Plain LocalDate and LocalTime fields keep the chosen dates and
 * times, and r_2 holders carry each field to observers. The mediator is a MediatorLiveData<Unit>
 * with sixteen sources, each wired to an observer that pushes Unit into it. The trigger classes
 * set its value and the lambdas call l, so one observer of the mediator can react to any edit
 * without knowing which field moved. Factory lets ViewModelProvider build the instance with a
 * given LinkHost and CurrencyFetcher.
 */
package app.post.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.r_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.RxViewModel
import app.item.ParcelableItem
import app.links.LinkHost
import reactive.CurrencyFetcher
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class EventDatesViewModel(linkHost: LinkHost, reactive: CurrencyFetcher) : RxViewModel(linkHost) {
    /**
     * The Update*Action classes write these plain fields first and then pass the same value to the
     * matching live holder, so the two stay in step.
     */
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    var startTime: LocalTime? = null
    var endTime: LocalTime? = null

    /**
     * allDayState starts true, so UpdateStartDateAction copies each new start date into the end
     * date until the flag is changed.
     */
    val allDayState = r_2<Boolean>().apply{ l(true)}
    val allowGuestsState = r_2<Boolean>().apply{ l(false)}
    /** Whether the number of guest spaces is capped (guestCountState). */
    val hideGuests = r_2<Boolean>().apply{ l(false)}
    /** The event's place name. */
    val locationState = r_2<String?>()
    val guestCountState = r_2<Int>().apply{ l(0)}
    val paidEventState = r_2<Boolean>()
    val requiredInfoState = r_2<Boolean>().apply{ l(false)}
    val startDateLive = r_2<LocalDate?>()
    val endDateLive = r_2<LocalDate?>()
    val displayedStartTime = r_2<LocalTime?>()
    val displayedEndTime = r_2<LocalTime?>()
    val startTimeLive = r_2<LocalTime?>()
    val endTimeLive = r_2<LocalTime?>()
    val titleState = r_2<String>()
    val categoryItems = r_2<List<ParcelableItem>>()

    /**
     * TitleAction feeds this from parsed text, giving null for text that is not a whole number.
     * GuestCountObserver reads guestCountState and may rewrite it.
     */
    val guestCount = r_2<Int?>().apply{ l(0)}
    /**
     * The first element of each pair is the name that CategoryClickListener lists and matches
     * against.
     */
    val categories = mutableListOf<Pair<String, String>>()

    init {
        MutableLiveData<Any?>()
    }

    val amountState = r_2<Double>().apply{ l(0.0)}
    val selectedCategory = r_2<Pair<String, String>>()

    val categoryLabel: LiveData<Int> = r_2()

    /**
     * MediatorLiveData only runs its source callbacks while it has an active observer, so nothing
     * is signalled until something observes the mediator.
     */
    val mediator = ou.a_2<Unit>().apply {
        addSource(allDayState, MediatorTrigger7(this))
        addSource(startDateLive, MediatorTrigger8(this))
        addSource(endDateLive) { l(Unit) }
        addSource(displayedStartTime) { l(Unit) }
        addSource(displayedEndTime) { l(Unit) }
        addSource(allowGuestsState) { l(Unit) }
        addSource(hideGuests) { l(Unit) }
        addSource(amountState) { l(Unit) }
        addSource(requiredInfoState) { l(Unit) }
        addSource(locationState) { l(Unit) }
        addSource(paidEventState, MediatorTrigger(this))
        addSource(titleState, MediatorTrigger2(this))
        addSource(guestCount, MediatorTrigger3(this))
        addSource(selectedCategory, MediatorTrigger4(this))
        addSource(categoryItems, MediatorTrigger5(this))
        addSource(guestCountState, MediatorTrigger6(this))
    }

    /**
     * create ignores modelClass and always returns an EventDatesViewModel cast to T, so it must
     * only be asked for that class.
     */
    class Factory(val linkHost: LinkHost, val reactive: CurrencyFetcher): ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            EventDatesViewModel(linkHost, reactive) as T
    }
}
