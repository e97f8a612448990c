/*
 * Records every throwable passed to onError with Firebase Crashlytics as a non-fatal exception.
 */
package app.startup

import app.network.ErrorHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashReporter: ErrorHandler() {


    override fun onError(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

}
