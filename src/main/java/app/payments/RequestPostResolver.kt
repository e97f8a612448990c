/*
 * Yields the post for a request: a cached post as it is, otherwise one fetched remotely by the
 * request's post URI, id and name. A fetch rejected by SuccessGate gives an empty Flowable, so
 * that request has no post and PendingRequestFilter later leaves it out.
 */
package app.payments

import com.cydador.android.data.api.responses.models.ApiPaymentRequest
import io.reactivex.Flowable
import api.CalendarApi2
import app.resource.DataSelector
import app.resource.SuccessGate
import ix.Function
import app.event.Event as Post

class RequestPostResolver: Function<Pair<ApiPaymentRequest, Post?>, Flowable<Post>> {

  val owner: PaymentRequestRepository

  constructor(owner: PaymentRequestRepository) {
    this.owner = owner
  }

  override fun apply(pair: Pair<ApiPaymentRequest, Post?>): Flowable<Post> {
    val synced: Post? = pair.second
    if (synced != null) {
      return Flowable.just(synced)
    }

    // Not cached locally: fetch the post remotely
    return owner.calendarApi.fetchPost(CalendarApi2.PostRequest.ByUrl(pair.first.postUri,
            pair.first.postId,
            pair.first.cydadorName))
            .filter(SuccessGate)
            .map(DataSelector)
            .toFlowable() as Flowable<Post>
  }
}
