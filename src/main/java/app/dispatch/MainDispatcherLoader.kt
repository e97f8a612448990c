/*
 * Builds a non-immediate HandlerDispatcher on the main looper once, when the object is first
 * initialized, and holds null if any step throws. createHandler picks the Handler: a plain one
 * when async is false, Handler.createAsync through reflection on API 28 and up, and otherwise the
 * (Looper, Callback, Boolean) constructor with async set to true.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object MainDispatcherLoader {
    private val mainDispatcher: HandlerDispatcherBase? = try {
        HandlerDispatcher(
            createHandler(Looper.getMainLooper(), true),
            null,
            false
        )
    } catch (e: Throwable) {
        // A failure here, including a reflection error, leaves mainDispatcher null instead of
        // failing the object's initialization.
        null
    }

    @Volatile
    private var choreographer: Choreographer? = null

    fun createHandler(mainLooper: Looper, async: Boolean): Handler = when {
        !async -> Handler(mainLooper)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            method.invoke(null, mainLooper) as Handler
        }
        else -> {
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            // Falls back to a plain synchronous Handler when that constructor can't be found.
            constructor?.newInstance(mainLooper, null, true) ?: Handler(mainLooper)
        }
    }
}
