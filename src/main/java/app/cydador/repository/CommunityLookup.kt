package app.cydador.repository

import api.ContentApi
import app.membership2.Group2
import cx.g_2

/**
 * Looks up one community (padoq) for the persona list, to open a chat in it.
 */
class CommunityLookup(
        private val service: ContentApi
) {
    /** The community as it changes; the id must be set. */
    fun fetchCommunity(communityId: String?): g_2<Group2> {
        return service.observeContent(requireNotNull(communityId))
    }
}
