// Stand-in for the Firebase Auth token refresher's log: logger.v writes a verbose line.
package authimpl

import android.util.Log

class TokenRefresher {
    class Logger(private val tag: String) {
        fun v(message: String) {
            Log.v(tag, message)
        }
    }

    companion object {
        @JvmField
        val logger = Logger("TokenRefresher")
    }
}
