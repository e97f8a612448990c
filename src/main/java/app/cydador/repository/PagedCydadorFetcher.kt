package app.cydador.repository

import api.ContentApi
import app.membership2.Group2
import app.resource.Resource
import app.resource.ScreenState
import cx.g_2

class PagedCydadorFetcher(val service: ContentApi) {
    /** The post comments screen's form: the variant it passes is not read. */
    constructor(service: ContentApi, @Suppress("UNUSED_PARAMETER") variant: Int) : this(service)

    /**
     * Each call passes a new default ScreenState, so nothing is kept between calls.
     */
    fun fetchPagedPadoqs(query: String): g_2<Resource<Group2>> =
        service.queryContent(
            id = query,
            receiptId = ScreenState()
        )
}
