/*
 * Bundles two local stores with a ContentApi into one holder.
 */
package app.cydador.sync2

import api.ContentApi
import app.local.dao.PersonaDao
import app.local.dao.PostDao

class SyncSources(
    val primaryStore: PostDao,
    val secondaryStore: PersonaDao,
    val syncer: ContentApi,
)
