/*
 * Holds a data source and a local handler, with three constructors that each accept one concrete
 * pairing and record which one was used.
 */
package explore.sync

import app.api.CurrentUserApi
import app.api.CydadorCatalogApi
import app.local.dao.ExploreDao
import app.local.dao.CydadorDao
import app.local.dao.UserDao

abstract class DataSource<Result> {
    /**
     * Typed Any so one class can hold every pairing; users cast it back, as ExploreSyncTask does.
     */
    val source: Any
    val handler: Any

    /** Which pairing built it, in the order of the constructors below: 0, 1 or 2. */
    val type: Int

    constructor(source: CydadorCatalogApi, handler: ExploreDao) {
        this.source = source
        this.handler = handler
        this.type = 0
    }

    constructor(source: CydadorCatalogApi, handler: CydadorDao) {
        this.source = source
        this.handler = handler
        this.type = 1
    }

    constructor(source: CurrentUserApi, handler: UserDao) {
        this.source = source
        this.handler = handler
        this.type = 2
    }
}
