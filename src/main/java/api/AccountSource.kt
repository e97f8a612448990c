/*
 * Declares account-side reads: default account and calendar, locale, privacy policy text, titles,
 * events, preferences, reminders, accounts and settings. Most results come wrapped in cx types,
 * but getAccountName, isSyncEnabled and getSyncState return plain values. fetch is the one member
 * with a body, and it goes through getEventById.
 */
package api

import app.maintenance.model.ContentItem
import app.maintenance.model.ImageSource
import app.model14.Category
import app.model14.Credentials
import app.model14.UserProfile
import app.settings.AppSettings
import forms.RecordTag

interface AccountSource {
    fun getDefaultAccount(): cx.v_2<UserProfile>
    fun getEventsForDay(state: Boolean): cx.v_2<List<ContentItem>>
    fun getDefaultCalendar(): cx.v_2<UserProfile?>
    fun getLocale(): cx.v_2<String?>
    fun fetchPrivacyPolicy(): cx.v_2<String>
    fun getTitles(uid: String): cx.v_2<List<String>>
    fun getCalendarName(id: String): cx.v_2<String>
    /**
     * Also serves fetch, which passes a null title on as an empty string.
     */
    fun getEventById(id: String): cx.v_2<ContentItem>

    /** A menu section's own menu, read by the section's title (getEventById). */
    fun fetch(title: String?): cx.v_2<ContentItem> = getEventById(title.orEmpty())

    fun getPreferences(): cx.v_2<Category>
    fun getEventsByTitle(tagValue: String): cx.g_2<ContentItem>
    fun getReminderList(): cx.v_2<List<RecordTag>>
    fun getAccountName(): String?
    fun isSyncEnabled(): Boolean
    fun getAccounts(): cx.v_2<List<Credentials>>
    fun getCalendarsFlow(): cx.k_2<AppSettings>
    fun getSyncState(): ImageSource?
}
