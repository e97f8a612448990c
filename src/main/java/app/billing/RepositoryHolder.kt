/*
 * Holds only a CatalogApi source; no other members are declared.
 */
package app.billing

import api.CatalogApi

internal class RepositoryHolder(val source: CatalogApi) {
}
