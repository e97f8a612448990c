package app.client

import android.content.Context
import app.listener.Listener

/**
 * The client of the app's outside service, set up once by the Application with its key. Its
 * listener receives the client's lifecycle callbacks.
 */
class ServiceClient private constructor(val context: Context, val apiKey: String) {
    var listener: Listener? = null

    companion object {
        /** The client made by the last initialize call. */
        var instance: ServiceClient? = null
            private set

        fun initialize(context: Context, apiKey: String): ServiceClient =
                ServiceClient(context.applicationContext, apiKey).also { instance = it }
    }
}
