package app.selection

import android.content.Context

/** Keeps the application context for selection handling; set up once by the Application. */
object SelectionListener {
    var context: Context? = null
        private set

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }
}
