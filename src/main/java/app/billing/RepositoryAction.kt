package app.billing

import api.CalendarApi2
import app.event.Event
import related.IRepository
import related.RelatedProductsApi

/**
 * The posts that the tile menu's recently viewed handler looks up by the viewed names: the post
 * repository's posts of the given padoq with those ids. Its callers pass the variant 3 and the
 * lookup keeps it.
 */
class RepositoryAction(val repository: CalendarApi2, val variant: Int) : IRepository, RelatedProductsApi {

  override val api: RelatedProductsApi
    get() = this

  override fun getProducts(key: String, names: Set<String?>): cx.v_2<List<Event>> =
    cx.v_2.of(repository.getPostsByIds(key, names.filterNotNull().toSet()))
}
