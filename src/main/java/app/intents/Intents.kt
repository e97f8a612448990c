package app.intents

import android.content.Context
import android.content.Intent
import app.calendar.ModelConverters

/** Restricts the intent to this app's components. */
fun Intent.withPackage(context: Context): Intent = ModelConverters.withAppPackage(this, context)

/** Restricts the intent to this app's components, by the name the tile screens call it. */
fun Intent.withAppPackage(context: Context): Intent = ModelConverters.withAppPackage(this, context)
