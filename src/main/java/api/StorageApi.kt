/*
 * Declares Record storage calls in cx.v_2, cx.g_2, cx.k_2 and cx.a_2 shapes, plus two plain
 * returns. Its two default methods both route through updateStorage, so an implementation of
 * updateStorage alone also serves fetchCydador and fetchSettings. Other calls take or give
 * Questionnaire, Submission, UserDetails, ListingDetails, MediaItem and File values.
 */
package api

import app.event.MediaItem
import app.model14.Questionnaire
import app.model14.Submission
import app.model14.UserDetails
import forms.Record
import model.ListingDetails
import java.io.File

interface StorageApi {
    fun deleteStorage(storageId: String): cx.a_2
    fun queryStorage(deviceId: String?, from: String, to: String): cx.g_2<Pair<String, Int>>
    fun observeStorage(storageId: String): cx.g_2<Record>
    fun findStorage(storage: String): cx.v_2<Record>
    fun setStorageEnabled(storageId: String, enabled: Boolean): cx.a_2
    /**
     * Both parameters are nullable; fetchSettings always passes a null usage.
     */
    fun updateStorage(storageId: String?, usage: Record?): cx.v_2<Record>
    /** The padoq's details from the server (updateStorage), as the non-member padoq view asks for them. */
    fun fetchCydador(cydadorId: String?, usage: Record?): cx.v_2<Record> = updateStorage(cydadorId, usage)
    /** The padoq's settings synced from the server: its details, as fetchCydador loads them. */
    fun fetchSettings(cydadorId: String): cx.v_2<Record> = updateStorage(cydadorId, null)
    /**
     * Returns a plain Long rather than a cx value, so the size is in hand once the call returns.
     */
    fun getStorageSize(storageId: UserDetails): Long
    fun getStorage(id: String): cx.g_2<Record>
    fun linkStorage(source: String, destinationPath: String): cx.a_2
    /**
     * Returns nothing; this and getStorageSize are the only calls here without a cx return.
     */
    fun clearStorage()
    fun listAllStorage(): cx.v_2<List<Record>>
    fun replaceStorage(path: String, details: Questionnaire): cx.v_2<Record>
    fun removeStorageItem(record: Record): cx.a_2
    fun getStorageList(): cx.v_2<List<Record>>
    fun getAllStorage(): cx.g_2<List<Record>>
    fun watchStorage(record: String): cx.k_2<Record>
    fun assignStorage(deviceId: String, submission: Submission): cx.a_2
    fun getStorageInfo(): cx.v_2<UserDetails>
    fun listStorage(location: String): cx.v_2<List<ListingDetails>>
    fun removeStorage(from: String, to: String): cx.a_2
    fun exportStorage(
        backupId: UserDetails,
        storageUnit: File?,
        backupName: String?
    ): cx.v_2<Record>

    fun hasStorage(path: String): cx.v_2<Boolean>
    fun getStorageUsage(
        storageId: String, ids: String
    ): cx.v_2<MediaItem>

    fun getStorageByIds(ids: List<String>): cx.g_2<List<Record>>
    fun saveStorage(item: Record): cx.a_2
    fun putStorage(from: String, to: String): cx.a_2
    fun getStorageNodes(root: String): cx.g_2<List<Submission>>
}
