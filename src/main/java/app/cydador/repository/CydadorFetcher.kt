package app.cydador.repository

import api.ContentApi
import app.membership2.Group2
import cx.g_2
import cx.v_2

class CydadorFetcher(
        val service: ContentApi
) {
    /** The padoq tile menu's form: the variant it passes is not read. */
    constructor(service: ContentApi, @Suppress("UNUSED_PARAMETER") variant: Int) : this(service)


    /**
     * The query is passed unchanged to the tag lookup.
     */
    fun fetchEvbeTix(query: String): g_2<List<Group2>> {
        return service.getContentTags(query)
    }

    /** Runs the watch call first, then loads the cydador. */
    fun fetchCydadorWithDetails(groupId: String): v_2<Group2> {
        return service.watchContent(groupId)
                .i(
                        service.getContentById(groupId)
                )
    }

    /**
     * Loads the cydador without the watch call made by fetchCydadorWithDetails.
     */
    fun fetchCydador(groupId: String): v_2<Group2> {
        return service.getContentById(groupId)
    }
}
