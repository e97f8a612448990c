// Stands in for kotlinx.coroutines' MainDispatcherLoader under its shrunken name: a is the main-thread
// dispatcher, built as the loader's Android factory builds it (the app's own HandlerDispatcher over an
// asynchronous handler on the main looper, named "Main").
package oz

import android.os.Looper

object k_2 {
    @JvmField val a: jz.z0_2 = app.dispatch.HandlerDispatcher(
        app.dispatch.MainDispatcherLoader.createHandler(Looper.getMainLooper(), true), "Main", false
    )
}
