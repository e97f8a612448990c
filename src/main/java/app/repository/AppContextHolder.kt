package app.repository

import android.content.Context

/** The application context, handed to the repositories that read shared preferences through it. */
class AppContextHolder(val context: Context)
