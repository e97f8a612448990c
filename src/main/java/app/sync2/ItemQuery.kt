package app.sync2

import api.StorageApi
import cx.k_2
import forms.Record

// The variant does not affect the stored database
class ItemQuery(val database: StorageApi, variant: Int) {
    /**
     * Returns the storage watch for s as is, with no mapping.
     */
    fun observeItem(s: String): k_2<Record> {
        return database.watchStorage(s)
    }
}
