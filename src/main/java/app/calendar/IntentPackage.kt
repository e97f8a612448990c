package app.calendar

import android.content.Context
import android.content.Intent

/** The intent limited to this app's package, as an extension (app.intents.withPackage). */
fun Intent.withPackage(context: Context): Intent = app.intents.withPackage(this, context)
