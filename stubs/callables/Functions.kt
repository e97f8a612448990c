// RxJava 2's internal Functions helpers under a readable name: ErrorCallable supplies a fixed error,
// handing on to Functions.justCallable.
package callables

import java.util.concurrent.Callable

object Functions {
    class ErrorCallable(error: Throwable) :
        Callable<Throwable> by io.reactivex.internal.functions.Functions.justCallable(error)
}
