/*
 * Declares operations on ReminderDetails: lists filtered by an includeOld flag and optional group
 * and interaction ids, creation from a Reminder, search by ReminderType, update from a
 * ReminderSummary and a cx.k_2 watch per collection id. Reserve, cancel and clear give only
 * cx.a_2.
 */
package api

import reminder.Reminder
import reminder.ReminderDetails
import reminder.ReminderSummary
import reminder.ReminderType

interface CollectionApi {
    fun getCollections(
        includeOld: Boolean, groupId: String?, interactionId: String?
    ): cx.g_2<List<ReminderDetails>>

    fun addToCollection(details: Reminder): cx.v_2<ReminderDetails>
    fun reserveCollection(collectionId: String, subCollection: Int): cx.a_2
    fun clearCollections(): cx.a_2
    fun searchCollections(
        type: ReminderType
    ): cx.v_2<List<ReminderDetails>>

    fun getCollectionCount(collectionId: String, groupId: Int): cx.v_2<ReminderDetails>
    fun cancelCollection(collectionId: String): cx.a_2
    fun watchCollection(collectionId: String): cx.k_2<ReminderDetails>
    fun updateCollection(
        collectionId: String,
        subCollection: Int,
        details: ReminderSummary
    ): cx.v_2<ReminderDetails>
}
