package app.cydador.repository

import api.ContentApi
import app.membership2.Group2
import cx.k_2
import cx.v_2

class CydadorLookup(
        val service: ContentApi
) {
    /** The padoq tile menu's form: the variant it passes is not read. */
    constructor(service: ContentApi, @Suppress("UNUSED_PARAMETER") variant: Int) : this(service)

    /**
     * Hands the id unchanged to streamContent.
     */
    fun fetchCydadorSingle(groupId: String): k_2<Group2> {
        return service.streamContent(groupId)
    }

    /**
     * Both the filter and the visibility flag are passed through unchanged.
     */
    fun fetchPadoqsFiltered(filter: String, onlyVisible: Boolean): v_2<List<Group2>> {
        return service.listContents(filter, onlyVisible)
    }
}
