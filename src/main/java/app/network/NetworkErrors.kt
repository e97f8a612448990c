package app.network

import app.drawer.isNetworkError as isNetworkErrorOf

/** app.drawer.isNetworkError as a property, as the interstitial post screen reads it. */
val Throwable.isNetworkError: Boolean get() = isNetworkErrorOf()
