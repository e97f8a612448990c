package app.calendar

import android.content.Context
import android.content.Intent

/** The intent limited to this app's package, as an extension (app.intents.withPackage). */
fun Intent.withPackage(context: Context): Intent = app.intents.withPackage(this, context)

/** withPackage, as the persona screen's avatar picker opens it. */
fun Intent.forApp(context: Context): Intent = withPackage(context)
