// RxJava 2's FlowableInternalHelper.RequestMax under its shrunken name: the onSubscribe consumer
// that requests everything.
package ox

import io.reactivex.functions.Consumer
import org.reactivestreams.Subscription

enum class w_2 : Consumer<Subscription> {
    INSTANCE;

    override fun accept(subscription: Subscription) = subscription.request(Long.MAX_VALUE)
}
