package u00

import api.ContentApi
import api.StorageApi

/**
 * What leaving a padoq needs: the persona service that removes the user's persona from it and the
 * padoq store that then drops the padoq.
 */
class Dependencies(
    val contentApi: ContentApi,
    val storageApi: StorageApi
) {
    /** The padoq tile menu's form (RepositoryPair): the padoq store first, then the persona service. */
    constructor(storageApi: StorageApi, contentApi: ContentApi) : this(contentApi, storageApi)
}
