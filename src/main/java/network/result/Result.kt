/*
 * Holds a Retrofit response or a thrown failure, and classifies the HTTP status.
 */
package network.result

import retrofit2.Response

data class Result<out T>(val response: Response<out T?>? = null, val error: Throwable? = null) {

    /**
     * Both flags are false when there is no response.
     */
    val isSuccessful: Boolean
        get() = response?.run {
            raw().code in 200..299
        } ?: false

    val isHttpError: Boolean
        get() = response?.run {
            raw().code !in 200..299
        } ?: false

    override fun toString(): String {
        return "██"
    }

}
