package repository

import api.CatalogApi
import api.ConfigApi

/**
 * AppComponent.sessionRepository(): the padoq tile menu takes it as the catalog API (SessionUseCase's
 * second part), the post details screen as the config API (GetMembership's and GetCurrentUser's first
 * part, where PostPreviewActivity hands in the config API). Of hands each call on to the component's own two.
 */
interface SessionRepository : ConfigApi, CatalogApi {
    class Of(config: ConfigApi, catalog: CatalogApi) : SessionRepository, ConfigApi by config, CatalogApi by catalog
}
