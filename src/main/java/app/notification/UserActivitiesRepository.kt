/*
 * Syncs user activities from the api into local storage and reads them back. resetCalendar asks
 * the api for activities, sending the stored last sync date when there is one. It then compares
 * the reply with the stored activities by id and saves the new and changed ones, each stamped with
 * the server's response time. getEventsForDate reads stored results for one calendar month and
 * maps them to ReportRecord.
 */
package app.notification

import app.api.UserActivityApi
import app.local.dao.ActivityDao
import app.repository.ValueHolder
import api.CalendarApi
import com.cydador.android.data.api.responses.UserActivitiesResponse
import com.cydador.android.data.api.responses.models.useractivities.ApiActivity
import com.cydador.android.data.local.data.model.LocalUserActivityResult
import data.api.formatters.ZonedDateTimeRequestFormatter
import calendar.toZonedDateTime
import export.ReportRecord
import ix.h_2
import m00.p_2
import org.threeten.bp.format.a_2
import retrofit2.HttpException
import retrofit2.Response
import app.activity.PostActionsConverter
import booking.toDate
import java.util.Calendar
import java.util.Date

/**
 * A single point of access for retrieving user activities from the local data store
 * and the api.
 *
 * @param userActivityLocalStoreRepository the repository which maintains the local data store
 */
class UserActivitiesRepository(
    private val apiService: UserActivityApi,
    private val localStore: ActivityDao,
    private val userActivityLocalStoreRepository: PostActionsConverter
): CalendarApi {


    /**
     * Wraps the stored last sync date in a ValueHolder, the same type as the ValueHolder(null)
     * that resetCalendar uses when no date is stored.
     */
    class DateToWrapperMapper : h_2<Date, ValueHolder<Date?>> {
        override fun apply(date: Date): ValueHolder<Date?> {
            return ValueHolder(date)
        }
    }


    /**
     * Maps each stored result to a ReportRecord and keeps the list order; the month-bounded read
     * uses it.
     */
    class ToActivityListMapper : h_2<List<LocalUserActivityResult>, List<ReportRecord>> {

        override fun apply(results: List<LocalUserActivityResult>): List<ReportRecord> {
            return results.map(LocalUserActivityResult::toActivity)
        }
    }


    /**
     * Does the same mapping as ToActivityListMapper and is used for the read with no date bounds.
     */
    class ToActivityResultListMapper : h_2<List<LocalUserActivityResult>, List<ReportRecord>> {

        override fun apply(results: List<LocalUserActivityResult>): List<ReportRecord> {
            return results.map(LocalUserActivityResult::toActivity)
        }
    }


    override fun resetCalendar(): cx.a_2 {

        val lastSyncObservable = px.k_2(localStore.observeLastSyncDate(), DateToWrapperMapper())
        // A ValueHolder holding null stands for no stored sync date, and the request built below
        // handles that case.
        val lastSyncOrEmpty = px.o_2(lastSyncObservable, px.j_2(ValueHolder<Date?>(null)))

        val responseSource = px.g_2(lastSyncOrEmpty) { holder: ValueHolder<Date?> ->
            val lastSync = holder.value
            // With a last sync date the api gets it as a zoned timestamp; without one it gets
            // null.
            if (lastSync != null) {
                apiService.getUserActivities(ZonedDateTimeRequestFormatter(lastSync.toZonedDateTime()))
            } else {
                apiService.getUserActivities(null)
            }
        }

        val storeSource = tx.r_2(responseSource) { response: Response<UserActivitiesResponse> ->
            if (!response.isSuccessful) {
                // Any non-2xx status is raised as an HttpException, so nothing is saved.
                throw HttpException(response)
            }
            // The server's Date header, not the device clock, becomes the modified stamp; a null
            // body or activities list throws on the next line.
            val callTime = p_2.f0(response.headers()["Date"], a_2.l).toDate()
            val apiActivities = response.body()!!.activities!!.map(ApiActivity::toLocalActivity)
            // associateBy keeps the last entry for a repeated id, so duplicates collapse to one
            // activity per id.
            val currentStored = userActivityLocalStoreRepository.getStoredActivities().associateBy { it.id }
            val received = apiActivities.associateBy { it.id }

            /*Activities only known to the api are new*/
            val newActivities = (received - currentStored.keys).values.toMutableList()
            newActivities.forEach { it.modified = callTime }

            /*Activities known to both are kept when they changed*/
            val updatedActivities = (currentStored.keys intersect received.keys).mapNotNull { id ->
                val storedActivity = currentStored[id]
                val receivedActivity = received[id]
                // Merging runs before the comparison, so local state copied onto the received
                // activity does not count as a change.
                userActivityLocalStoreRepository.mergeLocalState(receivedActivity, storedActivity)
                // Uses equals: if the merged received activity equals the stored one, mapNotNull
                // drops it and it is not saved again.
                if (storedActivity != receivedActivity) {
                    receivedActivity?.also { it.modified = callTime }
                } else {
                    null
                }
            }

            // New and changed activities are saved together in one call.
            userActivityLocalStoreRepository.saveActivities(newActivities, updatedActivities)
        }
        return nx.i_2(storeSource)
    }


    override fun getEventsForDate(month: Calendar): cx.g_2<List<ReportRecord>> {

        // Works on a copy, so the caller's Calendar is left as it was. 15 March 10:00 gives 1
        // March 00:00:00.000 to 31 March 23:59:59.999.
        val activitiesSource = (month?.clone() as Calendar?)?.run {
            val timeOfDay = listOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)
            set(Calendar.DATE, getActualMinimum(Calendar.DATE))
            timeOfDay.forEach { set(it, getActualMinimum(it)) }
            val monthFirstMoment = time
            set(Calendar.DATE, getActualMaximum(Calendar.DATE))
            timeOfDay.forEach { set(it, getActualMaximum(it)) }
            // The last day comes from the copy's own month, so February gives the 28th or 29th,
            // and the .999 milliseconds keep the month's final moment inside the range.
            val monthLastMoment = time

            cx.g_2.of(localStore.getResultsBetween(monthFirstMoment, monthLastMoment))
                .o(ToActivityListMapper())
        } ?: cx.g_2.of(localStore.observeResults()).o(ToActivityResultListMapper())
        return activitiesSource
    }
}
