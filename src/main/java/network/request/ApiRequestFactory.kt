package network.request

import android.net.Uri
import app.core.SdkInfo
import app.identity.IdGenerator
import app.request.HttpClientConfig
import app.request.RequestFactory
import app.task.NetworkCall

/**
 * Factory for creating HTTP network requests.
 */
public class ApiRequestFactory(
    public val baseUrl: String,
    public val client: RequestFactory = HttpClientConfig(),
    public val idProvider: IdGenerator = IdGenerator(baseUrl, false, false),
    public val debug: Boolean = false
) {
    /** Supported HTTP methods. */
    public enum class HttpMethod {
        GET, POST, PUT, DELETE
    }

    /**
     * Creates a network call for the given request parameters.
     *
     * @param connection Request URI.
     * @param method [HttpMethod] to use.
     * @param type Response type class.
     * @param params Map of request parameters; receives the "random_id" entry.
     * @param <T> Type of the response expected.
     * @return A new [NetworkCall] instance.
     */
    public fun <T : Any> buildRequest(
        connection: Uri,
        path: String,
        method: HttpMethod,
        type: Class<T>,
        params: MutableMap<String, String>?
    ): NetworkCall<T> {
        // Nothing in this block runs during buildRequest; the id lookup and request happen only
        // when the lambda is invoked.
        return NetworkCall(
            {
                // Use the stored random id, or ask the provider for one when none is stored
                var sessionId = idProvider.value
                // An empty stored id counts as missing, the same as null.
                if (sessionId.isNullOrEmpty()) {
                    sessionId = idProvider.nextId().get()
                }

                // With null params or no id, no random_id is sent; otherwise the caller's map is
                // changed, replacing any earlier random_id.
                sessionId?.let { params?.put("random_id", it) }

                client.request<T>(
                    connection,
                    path,
                    method,
                    type,
                    params,
                    SdkInfo.metadata
                ).execute()
            },
            client.executorService,
            client.executor
        )
    }
}
