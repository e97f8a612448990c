/*
 * Declares operations over PaymentCard records: listing in two return shapes (cx.v_2 and cx.g_2),
 * lookup by id, search, update, delete, a cx.k_2 watch and creation from two strings with an
 * optional ProviderRecord. getProductsByCategory and getTopProducts instead return Transaction
 * lists.
 */
package api

import app.status2.PaymentCard
import app.status2.ProviderRecord
import app.status2.Transaction

interface CatalogApi {
    fun listAllProducts(): cx.v_2<List<PaymentCard>>
    fun getAllProducts(): cx.g_2<List<PaymentCard>>
    fun deleteProduct(product: PaymentCard): cx.a_2
    fun getProductById(id: String): cx.g_2<PaymentCard>
    fun getProductsByCategory(category: String): cx.g_2<List<Transaction>>
    fun updateProduct(product: PaymentCard): cx.a_2
    fun watchProducts(): cx.k_2<PaymentCard>
    fun clearCatalog(): cx.a_2
    fun createProduct(
        product: String,
        category: String,
        providers: ProviderRecord?
    ): cx.v_2<PaymentCard>
    fun searchProducts(query: String): cx.v_2<List<PaymentCard>>
    fun getFeaturedProduct(): cx.g_2<PaymentCard>
    fun getTopProducts(): cx.g_2<List<Transaction>>
    fun getSelectedProduct(): cx.v_2<PaymentCard>
}
