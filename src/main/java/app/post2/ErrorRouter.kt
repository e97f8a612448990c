/*
 * Sends a failure to one of three handlers: network errors to onOffline, RestartSignal to
 * onUnauthorized, anything else to onOther. The network check comes first.
 */
package app.post2

import app.drawer.isNetworkError
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import jumps.RestartSignal

class ErrorRouter<T>(
    val onOffline: Action,
    val onUnauthorized: Action,
    val onOther: Consumer<Throwable>
)
    : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (t.isNetworkError()) {
            onOffline.run()
        } else if (t is RestartSignal) {
            onUnauthorized.run()
        } else {
            onOther.accept(t)
        }
    }
}
