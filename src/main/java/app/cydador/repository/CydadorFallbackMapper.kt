package app.cydador.repository

import app.membership2.Group2
import cx.v_2
import ix.h_2

/**
 * Returns the first cydador of the list; if the list is empty, fetches the padoqs from the
 * service and picks the one found by [SelectedCydadorFinder].
 */
class CydadorFallbackMapper(
        private val holder: ServiceHolder,
        private val query: String
) : h_2<List<Group2>, v_2<Group2>> {
    override fun apply(item: List<Group2>): v_2<Group2> {
        // A non-empty list never reaches the service.
        return if (item.isNotEmpty()) v_2.m<Group2>(item.first())
        else {
            // The query given at construction is reused for every fallback call.
            holder.service.listContents(query)
                    .n(SelectedCydadorFinder)
        }
    }
}
