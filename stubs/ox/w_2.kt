// RxJava 2's FlowableInternalHelper.RequestMax under its shrunken name: requests everything on subscribe.
package ox

import io.reactivex.functions.Consumer
import org.reactivestreams.Subscription

enum class w_2 : Consumer<Subscription> {
    INSTANCE;

    override fun accept(t: Subscription) = t.request(Long.MAX_VALUE)
}
