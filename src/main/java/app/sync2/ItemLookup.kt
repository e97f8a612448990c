/*
 * Returns whatever StorageApi.findStorage gives for the key, without changing it.
 */
package app.sync2

import api.StorageApi
import io.reactivex.Single
import forms.Record

class ItemLookup(val database: StorageApi) {
    fun findItem(s: String): cx.v_2<Record> {
        return database.findStorage(s)
    }
}
