/*
 * Declares calls on notifications (Notification2 imported as Notification) and PushSetting lists:
 * tagging, reading and writing back notifications, merging PushSettings with a set of strings, and
 * argument-free calls returning cx.a_2.
 */
package api

import notification.Notification2 as Notification
import notification.PushSetting
import notification.StringPair

interface ProfileApi {
    fun saveProfile(): cx.a_2
    fun setProfileTags(tags: List<Notification>): cx.a_2
    fun deleteProfile(): cx.a_2
    fun getProfileStats(): cx.g_2<List<Notification>>
    fun renameProfile(name: String): cx.a_2
    /** Writes the notifications' stored rows (their read flag) back. */
    fun updateNotifications(notifications: List<Notification>): cx.a_2
    /**
     * The only call here returning cx.p_2, carrying an Int.
     */
    fun watchProfile(): cx.p_2<Int>
    fun mergeProfiles(location: Set<String>, profile: List<PushSetting>): cx.v_2<List<PushSetting>>
    fun disableProfile(): cx.a_2
    fun enableProfile(): cx.a_2
    fun getProfiles(): cx.v_2<List<PushSetting>>
    fun resetProfile(): cx.a_2
    fun loadProfile(): cx.a_2
    fun getProfileTypes(): cx.v_2<List<StringPair>>
}
