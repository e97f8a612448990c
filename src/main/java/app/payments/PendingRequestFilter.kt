package app.payments

import com.cydador.android.data.api.responses.models.ApiPaymentRequest
import com.cydador.android.data.local.data.model.payments.LocalPaymentRequest
import ix.Function
import forms.Record as Group
import app.event.Event as Post

/**
 * Last sync step: picks which API requests end up in the local store.
 */
class PendingRequestFilter: Function<Pair<List<Post>, List<Group>>, Any> {

  val owner: PaymentRequestRepository
  val requests: List<ApiPaymentRequest>

  constructor(
      owner: PaymentRequestRepository,
      requests: List<ApiPaymentRequest>) {
    this.owner = owner
    this.requests = requests
  }

  override fun apply(pendingEntries: Pair<List<Post>, List<Group>>): Any {
    // Every request is converted first, then matched by postId and cydadorId; the filtered list goes
    // to replaceRequests even when empty.
    val local: List<LocalPaymentRequest> = requests.map(ApiPaymentRequest::toLocal)
    val posts: List<Post> = pendingEntries.first.toMutableList()
    val groups: List<Group> = pendingEntries.second
    // Keeps the requests whose post and group are both known
    return owner.requestsDao.sync(local.filter { request ->
      posts.any { it.title == request.postId } && groups.any { it.summary == request.cydadorId }
    })
  }
}
