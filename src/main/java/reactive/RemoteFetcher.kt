package reactive

import api.StorageApi
import app.model14.Questionnaire
import cx.g_2
import cx.v_2
import forms.Record

class RemoteFetcher(val api: StorageApi) {
    /** As the non-member padoq view builds it; the variant picks nothing. */
    constructor(api: StorageApi, variant: Int) : this(api)

    /** The padoq service under the name the non-member padoq view reads it. */
    val service: StorageApi get() = api


    /**
     * Sends a null second argument, unlike fetchPageWith, which forwards the given headers.
     */
    fun fetchPage(url: String): v_2<Record> = api.updateStorage(url, null)

    fun fetchPageWith(url: String, headers: Questionnaire): v_2<Record> = api.replaceStorage(url, headers)

    fun fetchItems(baseUrl: String): g_2<Record> = api.observeStorage(baseUrl)
}
