package app.navigation

import android.content.Context
import android.content.Intent
import app.intents.withPackage

/** Launch intents kept inside this app, as the padoq tile menu opens its screens. */
object Intents {
    fun forApp(intent: Intent, context: Context): Intent = intent.withPackage(context)
}
