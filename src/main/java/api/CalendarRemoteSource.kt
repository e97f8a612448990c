/*
 * Declares remote operations on user data: reading calendar items and the user, fetching items by
 * key, a search with many filters, and creating, updating and deleting entries, with writes
 * returning cx.a_2. refreshUser and getUser have bodies that only forward to getCache and
 * getCurrentState, so an implementation supplies just those two.
 */
package api

import app.model14.Measure
import app.model14.SupportType
import app.resource.Resource
import app.resource.ScreenState
import user.Gender
import user.LabelPair
import user.Source
import user.StringPair
import user.UserProfile as UserData

interface CalendarRemoteSource {
    fun resetState()
    fun getCalendarItems(): cx.v_2<Set<Source>>
    fun fetchItems(key: StringPair): cx.g_2<Resource<Unit>>
    fun fetchItemsByType(key: LabelPair): cx.g_2<Resource<Unit>>
    /**
     * Every filter is nullable, and so is the result at three levels: the outer wrapper, the
     * retrofit2.p_2 inside it and its rz.j0_2 content, so callers must check each one.
     */
    fun searchEventsRemote(
        prefix: String?,
        accountHeader: String?,
        orderHeader: String?,
        fieldHeader: String?,
        rangeHeader: String?,
        idNumber: String?,
        labelNumber: String?,
        categoryNumber: String?,
        magnet: String?,
        allDay: Boolean?,
        exchangeHeader: List<String>?,
        calendarHeader: String?,
        emailHeader: String?,
        urlHeaders: Map<String, String?>?,
        jsonNumber: Map<String, Any?>?
    ): cx.v_2<retrofit2.p_2<rz.j0_2?>?>?

    fun fetchByIds(numbers: List<String>): cx.v_2<retrofit2.p_2<rz.j0_2?>?>?
    fun setEnabled(origin: Boolean): cx.a_2
    fun getItems(): cx.g_2<UserData?>
    fun createEntry(accountHeader: String?, requestNumber: String?): cx.a_2
    fun updateEntry(accountHeader: String?, mailHeader: String?): cx.a_2
    fun updateCalendarItem(accountHeader: String?, callbackHeader: Gender?): cx.a_2
    fun updateSettings(eventHeader: String?, eventHeader2: Measure?): cx.a_2
    fun updateReminder(authorizationHeader: String?, typeHeader: String?, jsonHeader: String?): cx.a_2
    fun deleteEntry(uid: String?): cx.a_2
    /**
     * Unlike deleteEntry, takes non-null ids.
     */
    fun deleteList(uid: List<String>): cx.a_2
    fun fetchPage(state: ScreenState): cx.g_2<Resource<UserData?>>
    /**
     * Backs getUser, so any change here also changes what callers get through that name.
     */
    fun getCurrentState(): cx.v_2<UserData>

    /** The cached user (getCache), under the join screen's name. */
    fun refreshUser(): cx.k_2<UserData> = getCache()

    /** The user fetched from the server (getCurrentState), under the join screen's name. */
    fun getUser(): cx.v_2<UserData> = getCurrentState()
    /**
     * Backs refreshUser in the same way.
     */
    fun getCache(): cx.k_2<UserData>
    fun clearAll(): cx.a_2
    fun uploadAttendees(
        tipHeader: SupportType,
        accountHeader: String?,
        calendarHeader: String?
    ): cx.a_2

    fun removeItem(uid: String): cx.a_2
}
