package app.network

import app.drawer.isNetworkError
import retrofit2.HttpException

abstract class ErrorHandler {
    abstract fun onError(error: Throwable)

    /**
     * Network errors and HTTP 600 responses are dropped here; every other error reaches onError.
     */
    fun handle(error: Throwable) {
        if (!error.isNetworkError() && (error !is HttpException || error.code() != 600)) onError(error)
    }

    /** handle under the name the non-member padoq view's loads call it by. */
    fun log(error: Throwable) = handle(error)

    /** handle under the name the view models' error handlers call it by. */
    fun report(error: Throwable) = handle(error)

    /** handle under the name the post details' error handlers call it by. */
    fun logError(error: Throwable) = handle(error)

    /** handle under the name the composer's reference data handlers call it by. */
    fun handleError(error: Throwable) = handle(error)
}
