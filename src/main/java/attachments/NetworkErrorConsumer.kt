package attachments

import app.drawer.isNetworkError
import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function0

/** Splits a stream's errors: a network error runs noInternet, any other goes to onError. */
class NetworkErrorConsumer(
    private val noInternet: Function0<Unit>,
    private val onError: Consumer<Throwable>
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        if (isNetworkError(error)) noInternet.invoke() else onError.accept(error)
    }
}
