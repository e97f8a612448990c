/*
 * Sort key for explore groups; a null title sorts as empty.
 */
package app.explore2

import explore.padoq.ExploreGroup

internal object TitleOrEmptySelector : (ExploreGroup) -> String {
    override fun invoke(item: ExploreGroup): String {
        return item.title ?: ""
    }
}
