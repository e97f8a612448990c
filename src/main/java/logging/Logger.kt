/*
 * Writes to Android's Log under one fixed tag, through a companion object named Default that also
 * answers to several instance-style properties. Each level has several method names: log, d and
 * debug write debug, i and info write info, warn writes warnings, and e and error write errors.
 * The Throwable overloads hand the error to Log along with the message.
 */
package logging

import android.util.Log

/**
 * The app's log. Callers reach the same logger directly (Logger.e) or through its instance names
 * (Logger.tree, Logger.instance, Logger.shared, Logger.Default, Logger.DEFAULT).
 */
class Logger private constructor() {

    companion object Default {
        private const val TAG = "Cydador"

        /**
         * Each alias returns the companion itself, so Logger.tree.e and Logger.e reach the same
         * method.
         */
        @JvmStatic val tree: Default get() = this
        @JvmStatic val instance: Default get() = this
        @JvmStatic val shared: Default get() = this
        @JvmStatic val DEFAULT: Default get() = this

        @JvmStatic fun log(message: String) { Log.d(TAG, message) }
        @JvmStatic fun d(message: String) { Log.d(TAG, message) }
        @JvmStatic fun debug(message: String) { Log.d(TAG, message) }
        @JvmStatic fun i(message: String) { Log.i(TAG, message) }
        @JvmStatic fun i(error: Throwable?, message: String) { Log.i(TAG, message, error) }
        @JvmStatic fun info(message: String) { Log.i(TAG, message) }
        @JvmStatic fun warn(message: String) { Log.w(TAG, message) }
        @JvmStatic fun warn(error: Throwable?, message: String) { Log.w(TAG, message, error) }
        @JvmStatic fun e(message: String) { Log.e(TAG, message) }
        @JvmStatic fun e(error: Throwable?, message: String) { Log.e(TAG, message, error) }
        @JvmStatic fun error(message: String) { Log.e(TAG, message) }
        @JvmStatic fun error(error: Throwable?, message: String) { Log.e(TAG, message, error) }
    }
}
