package reactive

import api.StorageApi
import app.model14.Questionnaire
import cx.g_2
import cx.v_2
import forms.Record

class RemoteFetcher(val api: StorageApi) {
    /** The padoq tile menu's form: the variant it passes is not read. */
    constructor(api: StorageApi, @Suppress("UNUSED_PARAMETER") variant: Int) : this(api)

    /**
     * Sends a null second argument, unlike fetchPageWith, which forwards the given headers.
     */
    fun fetchPage(url: String): v_2<Record> = api.updateStorage(url, null)

    fun fetchPageWith(url: String, headers: Questionnaire): v_2<Record> = api.replaceStorage(url, headers)

    fun fetchItems(baseUrl: String): g_2<Record> = api.observeStorage(baseUrl)
}
