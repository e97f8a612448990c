/*
 * Rewrites each outgoing request so that it carries an X-API-KEY header and an api_key query
 * parameter. The current request is read from the chain, its tag map is copied, and its headers
 * and URL are rebuilt. A newly constructed request is then passed on through realChain.b.
 */
package app.network.interceptors

import java.util.Collections
import java.util.LinkedHashMap
import qy.q_2
import rz.d0_2
import rz.i0_2
import rz.w_2
import rz.y_2
import wz.g_2

/**
 * Adds the API key header and query parameter to every request.
 */
object ApiKeyInterceptor : y_2 {

    override fun a(chain: y_2.a_2): i0_2 {
        val realChain = chain as g_2
        val originalRequest = realChain.f
        val method = originalRequest.c
        val body = originalRequest.e
        // The tags are copied into a fresh LinkedHashMap, so changes here leave the original
        // request's map untouched.
        val tags: MutableMap<Class<*>, Any> = if (originalRequest.f.isEmpty()) {
            LinkedHashMap()
        } else {
            LinkedHashMap(originalRequest.f)
        }
        val headerBuilder = originalRequest.d.d()
        w_2.j.a("X-API-KEY")
        w_2.j.b("API_KEY_HEADER_PLACEHOLDER", "X-API-KEY")
        headerBuilder.f("X-API-KEY")
        headerBuilder.c("X-API-KEY", "API_KEY_HEADER_PLACEHOLDER")
        val urlBuilder = originalRequest.b.f()
        urlBuilder.a("api_key", "API_KEY_PARAMETER_PLACEHOLDER")
        val urlWithApiKey = urlBuilder.b()
        // An empty map is replaced by q_2.i. Otherwise an unmodifiable copy is taken, so later
        // edits to tags cannot reach the new request.
        val immutableTags = if (tags.isEmpty()) q_2.i else Collections.unmodifiableMap(LinkedHashMap(tags))
        // The original request's c and e values pass through unchanged; only the URL and headers
        // differ.
        return realChain.b(d0_2(urlWithApiKey, method, headerBuilder.d(), body, immutableTags))
    }
}
