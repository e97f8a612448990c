/*
 * Pairs each payment request with its locally cached post, blocking the parallel rail until the
 * lookup ends. A null postId throws. A null second value means there is no cached post, and
 * RequestPostResolver then fetches it remotely.
 */
package app.payments

import com.cydador.android.data.api.responses.models.ApiPaymentRequest
import ix.Function
import app.event.Event as Post

class RequestPostPairer: Function<ApiPaymentRequest, Pair<ApiPaymentRequest, Post?>> {

  val owner: PaymentRequestRepository

  constructor(owner: PaymentRequestRepository) {
    this.owner = owner
  }

  override fun apply(request: ApiPaymentRequest): Pair<ApiPaymentRequest, Post?> {
    return Pair(request, owner.calendarApi.getLocalPost(request.postId!!).blockingGet())
  }
}
