package app.intents

import android.content.Context
import android.content.Intent

/** Restricts the intent to this app's components; the two-argument form the router calls. */
fun withPackage(intent: Intent, context: Context): Intent = intent.setPackage(context.packageName)
