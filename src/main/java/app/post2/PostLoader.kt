/*
 * Holds the API that PostLoadChain uses and defines LoadState, the progress record it reports.
 */
package app.post2

import api.CalendarApi2

class PostLoader(val api: CalendarApi2) {
    data class LoadState(val message: String?, val loading: Boolean = false, val finished: Boolean = false, val error: Throwable? = null) {
        /**
         * Ignores every field and returns a constant.
         */
        override fun toString(): String {
            return "██"
        }
    }
}
