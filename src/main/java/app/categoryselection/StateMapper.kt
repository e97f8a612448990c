/*
 * Turns category groups into a Content state. Each group becomes an Album with its items as
 * Photos. Photos are sorted case-insensitively by label and albums by caption, with null text
 * sorting as "". The settings' maxHeight becomes the total that the picker uses as its subcategory
 * limit.
 */
package app.categoryselection

import category.CategoryGroup
import app.settings.AppSettings
import app.util.sort.sortedCaseInsensitive
import functions.BiFilter
import post.photos.model.Album
import post.photos.model.Photo

object StateMapper : BiFilter<AppSettings, List<CategoryGroup>, SelectionViewModel.State> {
    override fun combine(t: AppSettings, u: List<CategoryGroup>): SelectionViewModel.State {
        return u.map {
            Album(it.name, it.label, it.items?.map { m -> Photo(m.key, m.value) })
        }.map { album ->
            album.copy(photos = album.photos
                ?.let { photos -> sortedCaseInsensitive(photos) { it.label.orEmpty() } })
        }.let { albums -> sortedCaseInsensitive(albums) { it.caption.orEmpty() } }
            .let { SelectionViewModel.State.Content(it, t.debugSettings.maxHeight) }
    }
}
