package related

import app.event.Event

interface RelatedProductsApi {
    /**
     * The products for the given names, looked up under key.
     */
    fun getProducts(key: String, names: Set<String?>): cx.v_2<List<Event>>
}
