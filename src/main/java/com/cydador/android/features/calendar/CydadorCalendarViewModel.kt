/*
 * Drives a month calendar: selectedDate holds the chosen day, and a move to another month runs
 * loadCalendar, which serves that month from the loader's eventCache or fetches it. Progress and
 * outcome are reported through status. The days list is a MediatorLiveData fed by both status and
 * selectedDate, with one shared ItemFilterFunction behind both observers. A 403 on the fetch is
 * rechecked through privilegeChecker and PrivilegeCheckMapper, which may turn it into
 * CydadorPrivilegesNotMetException and so into PrivilegesNotMetStatus. Every load is kept in
 * disposables and cleared in onCleared.
 */
package com.cydador.android.features.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.avatar.AvatarRepository
import app.calendar.CacheConsumer
import app.calendar.CalendarDataSource
import app.calendar.CalendarItemMapper
import app.calendar.DateRangeFilter
import app.calendar.FilteredItemsObserver
import app.calendar.ItemFilterFunction
import app.calendar.NavigationObserver
import app.calendar.items.CalendarItem
import app.calendar.toApiDate
import app.category.ColorPalette
import app.drawer.isNetworkError
import reactive.RemoteFetcher
import reactive.SourceSelector
import app.feedback.BaseViewModel
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.sync2.SelectionChecker
import forms.Record
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.YearMonth
import retrofit2.HttpException
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

class CydadorCalendarViewModel(
    val today: LocalDate,
    errorHandler: ErrorHandler,
    personaRepository: PersonaRepository,
    val calendarLoader: CalendarDataSource,
    val eventRepository: SourceSelector,
    val eventStore: RemoteFetcher,
    val privilegeChecker: SelectionChecker,
    val connectivity: AvatarRepository,
) : BaseViewModel(personaRepository, errorHandler) {
    val state = MutableLiveData<CalendarState>()
    val selectedDate = MutableLiveData<LocalDate>()

    /**
     * Written only through postValue, since the load callbacks run on the io scheduler and there
     * is no observeOn back to the main thread.
     */
    val mutableStatus = MutableLiveData<CalendarStatus>()
    val status: LiveData<CalendarStatus> = mutableStatus
    /**
     * Read only when a load fails; while it is null, a 403 skips the privilege check and goes
     * straight to an error status.
     */
    var currentUser: Record? = null
    /**
     * Also added to disposables, so onCleared ends a load that is still running.
     */
    var loadSubscription: Disposable? = null
    /**
     * Set true just before a month change and set back to false only when a load succeeds.
     */
    var loadingInProgress = AtomicBoolean(false)
    val days = MediatorLiveData<List<CalendarItem>>()

    init {
        // Must be set before selectDate runs, which dereferences selectedDate.value with !!.
        selectedDate.value = today

        // Both sources share one activitiesFilter, so a new status and a new selected date feed
        // the same filter into days.
        val activitiesFilter = ItemFilterFunction(days)
        days.addSource(status, NavigationObserver(activitiesFilter, this))
        days.addSource(selectedDate, FilteredItemsObserver(activitiesFilter, this))
    }

    /**
     * Picking the same date again does nothing, and a load runs only when the month or year
     * changes.
     */
    fun selectDate(requestedMonth: LocalDate, keepDay: Boolean) {
        var requestedMonth2 = requestedMonth
        // Only the month is compared, not the year, and the day is clamped to the month's length:
        // with today on 29 Feb 2024, a request in February 2025 becomes 28 Feb 2025.
        if (keepDay && requestedMonth2.month == today.month) {
            // in the current month keep today's day of month selected
            requestedMonth2 = requestedMonth2.withDayOfMonth(minOf(today.dayOfMonth, requestedMonth2.lengthOfMonth()))
        }
        val monthDate = selectedDate.value!!
        if (requestedMonth2 == monthDate) {
            return
        }
        if (requestedMonth2.year == monthDate.year && requestedMonth2.month == monthDate.month) {
            // current month/year, just update selected - no need for api call
            selectedDate.value = requestedMonth2
        } else {
            // another month is loaded, so flag loading before updating the selection
            loadingInProgress.set(true)
            // setValue notifies observers at once, including the source observer on days while it
            // is active, so the flag must already be true when they run.
            selectedDate.value = requestedMonth2
            // The full date is passed, but loadCalendar keeps only its month.
            loadCalendar(requestedMonth2)
        }
    }

    /**
     * Loads the month of `date`, counted in months from `today`.
     */
    fun loadCalendar(date: LocalDate?) {
        // Whole months from today to date; a null date means no offset, so the loader's own month
        // is used.
        val monthsInAdvance = if (date == null) {
            0L
        } else {
            var monthDifference = Period.between(today, date).toTotalMonths()
            val adjusted = today.plusMonths(monthDifference)
            // Period can leave days over that push the sum into the wrong month: from 31 Jan 2023
            // to 1 Mar 2023 the Period is 1 month 1 day, today plus 1 month is 28 Feb, month 2
            // differs from 3, and 28 Feb is before the date, so the difference becomes 2.
            if (adjusted.month.value != date.monthValue) {
                // the leftover days moved the result into another month, round towards `date`
                monthDifference += if (adjusted.isBefore(date)) 1 else -1
            }
            monthDifference
        }

        // Cancels the previous load so that a slower earlier month cannot post LoadedStatus over
        // this one.
        loadSubscription?.dispose()

        val loader = calendarLoader
        // The offset is counted from today but applied to loader.date, which must be non-null
        // here; a negative offset subtracts its absolute value.
        val monthDate = if (monthsInAdvance > 0L) {
            loader.date!!.plusMonths(monthsInAdvance)
        } else if (monthsInAdvance < 0L) {
            loader.date!!.minusMonths(abs(monthsInAdvance))
        } else {
            loader.date!!
        }
        val yearMonth = YearMonth.from(monthDate)
        // A cached month is served with no request; otherwise the whole month from its first to
        // its last day is requested, per group when subjectId is set.
        val calendar: Single<List<CalendarItem>> = if (loader.eventCache.containsKey(yearMonth)) {
            Single.just(loader.eventCache[yearMonth]!!)
        } else {
            val start = yearMonth.atDay(1)
            val end = yearMonth.atEndOfMonth()
            val groupId = loader.subjectId
            val request = groupId?.let { loader.calendarSource.getStatsByGroup(it, false, toApiDate(start), toApiDate(end, true)) }
                ?: loader.calendarSource.getStatsBetween(toApiDate(start), toApiDate(end, true))
            // Items are mapped and cut to start..end, and only on success are they handed to
            // CacheConsumer with yearMonth, the same key checked above.
            request
                .map(CalendarItemMapper<ical.ReportItem, List<CalendarItem>>(loader))
                .map(DateRangeFilter<List<CalendarItem>, List<CalendarItem>>(start, end))
                .doOnSuccess(CacheConsumer(loader, yearMonth))
        }

        // doOnSubscribe posts LoadingStatus before the cached or remote Single emits.
        val subscription = calendar
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mutableStatus.postValue(CalendarStatus.LoadingStatus) }
            .onErrorResumeNext { error: Throwable ->
                val user = currentUser
                // Only a 403 with a known user is rechecked; PrivilegeCheckMapper then decides
                // whether the original error comes back or a CydadorPrivilegesNotMetException
                // replaces it.
                if (user != null && error is HttpException && error.code() == 403) {
                    // a 403 may mean that the user's privileges are not met
                    privilegeChecker.checkSelection(user.groups)
                        .flatMap(PrivilegeCheckMapper(this, user, error))
                } else {
                    Single.error(error)
                }
            }
            .subscribeBy(
                onError = { throwable ->
                    logger.handle(throwable)
                    when {
                        // Each failure posts exactly one status: the privilege error is tested
                        // first, then network errors, and anything else becomes
                        // GenericErrorStatus.
                        throwable is CydadorPrivilegesNotMetException -> {
                            mutableStatus.postValue(CalendarStatus.PrivilegesNotMetStatus(throwable.privileges, throwable.featureName))
                        }
                        throwable.isNetworkError() -> {
                            mutableStatus.postValue(CalendarStatus.NetworkErrorStatus)
                        }
                        else -> {
                            mutableStatus.postValue(CalendarStatus.GenericErrorStatus)
                        }
                    }
                    Timber.e(throwable, "Failed to retrieve calendar")
                },
                onSuccess = {
                    loadingInProgress.set(false)
                    mutableStatus.postValue(CalendarStatus.LoadedStatus(it))
                },
            )
        // Tracked in disposables for onCleared, and in loadSubscription so the next load can
        // cancel it.
        disposables.add(subscription)
        loadSubscription = subscription
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Each load posts LoadingStatus, then either one of the error statuses or LoadedStatus with
     * the month's items.
     */
    sealed class CalendarStatus {
        object LoadingStatus : CalendarStatus()
        object NetworkErrorStatus : CalendarStatus()
        object GenericErrorStatus : CalendarStatus()
        data class PrivilegesNotMetStatus(val privileges: Set<String>, val featureName: String?) : CalendarStatus()
        data class LoadedStatus(val days: List<CalendarItem>) : CalendarStatus()
    }

    /**
     * Built by PrivilegesErrorMapper from the user's groups and the session caption; onError turns
     * it into PrivilegesNotMetStatus.
     */
    class CydadorPrivilegesNotMetException(val privileges: Set<String>, val featureName: String) : Exception()

    data class CalendarState(val title: String?, val content: ColorPalette?)

    /**
     * Creates CydadorCalendarViewModel whatever modelClass is requested; today is fixed at creation
     * for the view model's whole life.
     */
    class ViewModelFactory(
        val schedulers: ErrorHandler,
        val navigator: PersonaRepository,
        val calendarLoader: CalendarDataSource,
        val eventRepository: SourceSelector,
        val eventStore: RemoteFetcher,
        val privilegeChecker: SelectionChecker,
        val connectivity: AvatarRepository,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return CydadorCalendarViewModel(
                LocalDate.now(),
                schedulers,
                navigator,
                calendarLoader,
                eventRepository,
                eventStore,
                privilegeChecker,
                connectivity,
            ) as T
        }
    }
}
