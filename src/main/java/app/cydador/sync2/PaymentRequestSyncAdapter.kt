/*
 * Keeps payment requests in step between PaymentRequestDao and fetched data through the
 * SyncAdapter hooks. When a request exists on both sides, the fetched copy is stored.
 */
package app.cydador.sync2

import app.local.dao.PaymentRequestDao
import com.cydador.android.data.local.data.model.payments.LocalPaymentRequest
import sync.SyncAdapter

class PaymentRequestSyncAdapter(
    val paymentRequestStore: PaymentRequestDao,
) : SyncAdapter<LocalPaymentRequest>(1) {
    override fun loadLocal(): List<LocalPaymentRequest> =
        paymentRequestStore.getPaymentRequests().blockingGet()

    /**
     * Keyed by postId rather than by request id, so two requests for the same post share one key.
     */
    override fun keyOf(value: LocalPaymentRequest): String? = value.postId

    override fun writeChanges(
        insert: List<LocalPaymentRequest>,
        delete: List<LocalPaymentRequest>,
        replace: List<LocalPaymentRequest>,
    ) {
        // syncPaymentRequests takes replace before delete, the reverse of this hook's order.
        paymentRequestStore.syncPaymentRequests(insert, replace, delete)
    }

    // A request known on both sides is stored as fetched.
    override fun merge(local: LocalPaymentRequest, remote: LocalPaymentRequest): LocalPaymentRequest = remote
}
