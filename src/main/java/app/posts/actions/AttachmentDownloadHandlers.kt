package app.posts.actions

import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

// The attachment download's handlers (PostDetailsLoader) under the names of the classes that do
// their work: the progress and file name, the error toast, the no-internet toast.
typealias AttachmentResultHandler = PaymentResultHandler
typealias AttachmentDownloadErrorHandler = DownloadErrorHandler2
typealias AttachmentNoInternetHandler = NoInternetAction3

/** Runs the wrapped function on a stream's error; the error itself is dropped. */
typealias ErrorConsumer = ErrorConsumer3<Throwable>

/** Wraps the no-internet handler and runs it unchanged. */
typealias NoInternetCallback = ForwardAction

/** Hands each item of a stream to the wrapped function. */
class ResultConsumer<T>(val action: Function1<T, Unit>) : Consumer<T> {
    override fun accept(t: T) {
        action.invoke(t)
    }
}
