package app.post.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.RxViewModel
import app.item.ParcelableItem
import app.links.LinkHost
import app.repository.Repository
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class EventDatesViewModel(linkHost: LinkHost, reactive: Repository) : RxViewModel(linkHost) {
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    var startTime: LocalTime? = null
    var endTime: LocalTime? = null

    /**
     * Defaults: all-day on, guests off, guest counts 0, amount 0.0.
     */
    val allDayState = MutableLiveData<Boolean>().apply{ l(true)}
    val allowGuestsState = MutableLiveData<Boolean>().apply{ l(false)}
    val locationState = MutableLiveData<Boolean>()
    val guestCountState = MutableLiveData<Int>().apply{ l(0)}
    val paidEventState = MutableLiveData<Boolean>()
    val requiredInfoState = MutableLiveData<Boolean>().apply{ l(false)}
    val startDateLive = MutableLiveData<LocalDate?>()
    val endDateLive = MutableLiveData<LocalDate?>()
    val displayedStartTime = MutableLiveData<LocalTime?>()
    val displayedEndTime = MutableLiveData<LocalTime?>()
    val startTimeLive = MutableLiveData<LocalTime?>()
    val endTimeLive = MutableLiveData<LocalTime?>()
    val titleState = MutableLiveData<String>()
    val categoryItems = MutableLiveData<List<ParcelableItem>>()

    val guestCount = MutableLiveData<Int?>().apply{ l(0)}
    /**
     * Each pair's first element is the text listed in the category picker.
     */
    val categories = mutableListOf<Pair<String, String>>()

    init {
        MutableLiveData<Any?>()
    }

    val amountState = MutableLiveData<Double>().apply{ l(0.0)}
    val selectedCategory = MutableLiveData<Pair<String, String>>()

    val categoryLabel: LiveData<Int> = MutableLiveData()

    /**
     * Every source calls l(Unit) on the mediator whatever value it carries, so one observer can
     * recheck the whole form after any change.
     */
    val mediator = MediatorLiveData<Unit>().apply {
        addSource(allDayState, MediatorTrigger7(this))
        addSource(startDateLive, MediatorTrigger8(this))
        addSource(endDateLive) { l(Unit) }
        addSource(displayedStartTime) { l(Unit) }
        addSource(displayedEndTime) { l(Unit) }
        addSource(allowGuestsState) { l(Unit) }
        addSource(amountState) { l(Unit) }
        addSource(requiredInfoState) { l(Unit) }
        addSource(locationState) { l(Unit) }
        // The trigger classes also cast each value first; a wrong type throws.
        addSource(paidEventState, MediatorTrigger(this))
        addSource(titleState, MediatorTrigger2(this))
        addSource(guestCount, MediatorTrigger3(this))
        addSource(selectedCategory, MediatorTrigger4(this))
        addSource(categoryItems, MediatorTrigger5(this))
        addSource(guestCountState, MediatorTrigger6(this))
    }

    /**
     * Ignores modelClass and always builds an EventDatesViewModel.
     */
    class Factory(val linkHost: LinkHost, val reactive: Repository): ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            EventDatesViewModel(linkHost, reactive) as T
    }
}
