/*
 * Contract for building typed NetworkCall objects from a base Uri, path, HTTP method, optional
 * headers and a params map, plus the executors that callers receive.
 */
package app.request

import android.net.Uri
import network.call.NetworkCall
import network.request.ApiRequestFactory
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

interface RequestFactory {

    fun <T> request(
        uri: Uri,
        path: String,
        type: ApiRequestFactory.HttpMethod,
        c: Class<T>,
        headerParams: Map<String, String>?,
        params: Map<String, String>
    ): NetworkCall<T>

    /**
     * Same as request, but it also carries body, which may be null.
     */
    fun <T> requestWithBody(
        uri: Uri,
        path: String,
        type: ApiRequestFactory.HttpMethod,
        c: Class<T>,
        headerParams: Map<String, String>?,
        params: Map<String, String>,
        body: Any?
    ): NetworkCall<T>

    val executorService: ExecutorService

    val executor: Executor
}
