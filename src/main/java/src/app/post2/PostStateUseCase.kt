package app.post2

import api.CalendarApi2
import app.event.PostState
import app.model12.RefundDetail
import io.reactivex.Single
import app.ui3.NullableValue

class PostStateUseCase(val repository: CalendarApi2) {
    /**
     * When j is true, the content owner is set from k after the defaults load successfully.
     */
    fun observeState(k: RefundDetail, j: Boolean): Single<NullableValue<PostState>> {
        return repository.getPostsDefaults(k)
            .doOnSuccess { if (j) repository.setContentOwner(true, k.reference, k.label, k.amount) }
    }
}
