package app.pin

import api.CollectionApi
import api.ContentApi

/**
 * Holder containing a collection API and the content API used to look up
 * details of pinned items.
 */
class PinPair(
    val item: CollectionApi,
    val summary: ContentApi
)
