/*
 * Returns the URL found inside the angle brackets of a response's Link header, and throws
 * HttpException when the status is rejected or the header is absent.
 */
package app.posts

import ix.h_2
import retrofit2.HttpException
import retrofit2.Response
import java.net.HttpURLConnection
import java.util.regex.Pattern

object NextLinkExtractor : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val response = t as Response<*>
        // Besides successful responses, a 409 is accepted as long as it carries a Link header.
        if (!response.isSuccessful && response.code() != HttpURLConnection.HTTP_CONFLICT) throw HttpException(response)
        val headers = response.headers()
        return if (headers.get("Link") != null) {
            // The group is greedy, so for a header "<a>; rel=next" the result is "a".
            val p = Pattern.compile("<(.*)>;")
            val m = p.matcher(headers.get("Link")!!)
            val path = if (m.find()) {
                m.group(1)
            } else null
            // A Link header that is present but matches nothing throws IllegalArgumentException
            // quoting the header.
            path ?: throw IllegalArgumentException("Link header is not valid: " + headers["Link"])
        } else throw HttpException(response)
    }
}
