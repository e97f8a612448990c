/*
 * Each call only describes a request: requestWithBody puts the whole connect, send and read
 * sequence in a block handed to NetworkCall with both executors, and request is the same call with
 * no body. By default the executor posts each runnable to the main looper, and work runs on a
 * cached thread pool.
 */
package app.request

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import network.call.NetworkCall
import network.request.ApiRequestFactory
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The SDK's default client: sends each request over HttpURLConnection and reads the JSON response
 * as c. params go in the query of GET and DELETE and as the JSON body of POST and PUT when no body
 * is given; headerParams become request headers.
 */
class HttpClientConfig(
    override val executorService: ExecutorService = Executors.newCachedThreadPool(),
    override val executor: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
) : RequestFactory {

    // A null body means POST and PUT send params as JSON.
    override fun <T> request(
        uri: Uri,
        path: String,
        type: ApiRequestFactory.HttpMethod,
        c: Class<T>,
        headerParams: Map<String, String>?,
        params: Map<String, String>
    ): NetworkCall<T> = requestWithBody(uri, path, type, c, headerParams, params, null)

    override fun <T> requestWithBody(
        uri: Uri,
        path: String,
        type: ApiRequestFactory.HttpMethod,
        c: Class<T>,
        headerParams: Map<String, String>?,
        params: Map<String, String>,
        body: Any?
    ): NetworkCall<T> = NetworkCall({
        // Only POST and PUT write a body; every other method puts params in the query.
        val hasBody = type == ApiRequestFactory.HttpMethod.POST || type == ApiRequestFactory.HttpMethod.PUT
        // The path is appended as already encoded, so the caller must escape it; query values
        // below are encoded by appendQueryParameter.
        val builder = uri.buildUpon().appendEncodedPath(path)
        if (!hasBody) params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        val connection = URL(builder.build().toString()).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = type.name
            headerParams?.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            if (hasBody) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // When a body is given, params are sent nowhere: not in the body and not in the
                // query.
                connection.outputStream.writer().use { it.write(Gson().toJson(body ?: params)) }
            }
            // Reading responseCode makes the request happen, so a 404, for example, fails as
            // IOException("HTTP 404").
            if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode}")
            connection.inputStream.reader().use { Gson().fromJson(it, c) }
        } finally {
            // Runs on success and on any thrown error.
            connection.disconnect()
        }
    }, executorService, executor)
}
