package app.memory

import android.content.Context

/** Keeps the application context for memory queries; set up once by the Application. */
object MemoryUtils {
    var context: Context? = null
        private set

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }
}
