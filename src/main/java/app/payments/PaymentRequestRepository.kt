/*
 * Syncs payment requests from the remote API into the local store and reads them back as invoices.
 * clearShipping fetches every request and resolves the post each one refers to, from the local
 * calendar cache or remotely. It drops deleted posts and lets PendingRequestFilter store only the
 * requests whose post and group are both found. getShippingOptions reads the stored results for
 * one status, and addShipping inserts a single request built from an InvoiceSummary.
 */
package app.payments

import com.cydador.android.data.api.responses.PaymentRequestsResponse
import com.cydador.android.data.api.responses.models.ApiPaymentRequest
import com.cydador.android.data.local.data.model.payments.LocalPaymentRequest
import com.cydador.android.data.local.data.model.payments.LocalPaymentRequestsResult
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import api.CalendarApi2
import api.ShippingApi
import api.StorageApi
import ey.Schedulers
import ix.Function
import java.util.concurrent.Callable
import app.api.PaymentRequestApi
import app.status2.Invoice
import app.status2.InvoiceStatus
import app.status2.InvoiceSummary
import retrofit2.HttpException
import retrofit2.Response
import app.event.Event as Post
import app.local.dao.PaymentRequestDao
import app.cydador.sync2.PaymentRequestSyncAdapter
import app.billing.InvoiceStatus as InvoiceFilter
import jumps.ConflictSignal as UnauthorizedException

class PaymentRequestRepository: ShippingApi {

  companion object {

    object PaymentRequestsMapper: Function<List<LocalPaymentRequestsResult>, List<Invoice>> {
      override fun apply(local: List<LocalPaymentRequestsResult>): List<Invoice> {
        return local.mapNotNull { result -> result.toDomain() }
      }
    }
  }

  val paymentRequestApi: PaymentRequestApi
  val localStore: PaymentRequestDao
  val requestsDao: PaymentRequestSyncAdapter
  val calendarApi: CalendarApi2
  val storageApi: StorageApi

  constructor(
      paymentRequestApi: PaymentRequestApi,
      localStore: PaymentRequestDao,
      requestsDao: PaymentRequestSyncAdapter,
      calendarApi: CalendarApi2,
      storageApi: StorageApi) {
    this.paymentRequestApi = paymentRequestApi
    this.localStore = localStore
    this.requestsDao = requestsDao
    this.calendarApi = calendarApi
    this.storageApi = storageApi
  }

  override fun clearShipping(): cx.a_2 {
    val syncPendingRequests: Observable<Any> = paymentRequestApi.getPaymentRequests()
        .toObservable()
        .flatMap(object: Function<Response<PaymentRequestsResponse>, Observable<Any>> {
          // Only 401 gets its own exception; every other failure status becomes HttpException, and
          // nothing is synced.
          override fun apply(response: Response<PaymentRequestsResponse>): Observable<Any> {
            when {
              !response.isSuccessful -> when (response.code()) {
                401   -> throw UnauthorizedException()
                else  -> throw HttpException(response)
              }
            }
            // Both the body and its request list are asserted non-null.
            val requests: List<ApiPaymentRequest> = response.body()!!.paymentRequests!!
            // Resolves the post of every request, in parallel, leaving out deleted posts
            val remotePosts: Flowable<Post> = Flowable.fromIterable(requests)
                .parallel()
                .runOn(Schedulers.c)
                .map(RequestPostPairer(this@PaymentRequestRepository))
                .flatMap(RequestPostResolver(this@PaymentRequestRepository))
                .filter(NotDeletedFilter)
                .sequential()
            // The post list is combined with the storage list into the pair that
            // PendingRequestFilter reads. sequential merges the parallel rails, so the post order
            // need not follow the order of the requests.
            return dy.d_2.a(remotePosts.toList(), storageApi.listAllStorage())
                .map(PendingRequestFilter(this@PaymentRequestRepository, requests))
                .toObservable()
          }
        }, false, Int.MAX_VALUE)
    // The flatMap arguments turn off delayed errors and set no concurrency limit. ignoreElements
    // leaves only completion or the first error, since the sync result itself is discarded.
    return cx.a_2.of(syncPendingRequests.ignoreElements())
  }

  override fun getShippingOptions(status: InvoiceFilter): cx.g_2<List<Invoice>> {
    // Each filter value maps to the InvoiceStatus of the same name; the when has no else, so a new
    // filter value will not compile until it is mapped.
    val kidiSensTypes: InvoiceStatus = when (status) {
      InvoiceFilter.OUTSTANDING -> InvoiceStatus.OUTSTANDING
      InvoiceFilter.PAID        -> InvoiceStatus.PAID
      InvoiceFilter.DECLINED    -> InvoiceStatus.DECLINED
    }
    return localStore.getPaymentRequestResults(kidiSensTypes).o(PaymentRequestsMapper)
  }

  override fun addShipping(request: InvoiceSummary): cx.a_2 {
    // The insert is deferred until subscription, and every subscription inserts the request again.
    val requestId: Callable<Unit> = Callable {
      localStore.insertPaymentRequests(LocalPaymentRequest(request.number, request.title, request.customerName, request.reference, request.status))
      Unit
    }

    return cx.a_2.of(Completable.fromCallable(requestId))
  }
}
