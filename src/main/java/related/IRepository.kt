package related

/**
 * Source of the products related to recently viewed entries (RecentlyViewedHandler.relatedRepository).
 */
interface IRepository {
    val api: RelatedProductsApi
}
