/*
 * Adapts the Branch SDK's remote interface to its own HTTP client, built once with three settings
 * of 3 TimeUnit.SECONDS each and shared by both request methods. b builds a request from a URL
 * alone, c builds a POST carrying the JSON payload, and both pass the built request to the execute
 * extension.
 */
package app.data

import io.branch.referral.network.BranchRemoteInterface
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import rz.b0_2
import rz.d0_2
import rz.g0_2
import rz.z_2
import sz.c_2

class BranchApiClient : BranchRemoteInterface() {

    val httpClient: b0_2 =
            b0_2(b0_2.a_2().apply {
                b(3, TimeUnit.SECONDS)
                c(3, TimeUnit.SECONDS)
                a(3, TimeUnit.SECONDS)
            })

    override fun b(s: String) = d0_2.a_2().apply {
        f(s)
    }.a()
            .execute()

    override fun c(baseUrl: String, payload: JSONObject) = d0_2.a_2().run {
        f(baseUrl)

        // the body uses the media type's charset, or UTF-8 when it names none
        var mediaType = z_2.a_2.a("application/json")
        var charset = Charsets.UTF_8
        val mediaCharset = mediaType.a(null)
        if (mediaCharset == null) {
            mediaType = z_2.a_2.b("$mediaType; charset=utf-8")
        } else {
            charset = mediaCharset
        }
        val bytes = payload.toString().toByteArray(charset)
        c_2.c(bytes.size.toLong(), 0, bytes.size.toLong())

        d("POST", g0_2(bytes, mediaType, bytes.size, 0))

        // run returns its last expression, so returning the builder here makes it the receiver of
        // a().
        this
    }.a()
            .execute()

    /**
     * Only UnknownHostException and SocketTimeoutException propagate, as codes -113 and -111; any
     * other Exception is caught and returned as a_2(null, 0).
     */
    fun d0_2.execute() = try {
        val response = httpClient.a(this).b()
        BranchRemoteInterface.a_2(response.p?.d(), response.m)
    } catch (e: Exception) {
        if (e is UnknownHostException) throw BranchRemoteInterface.BranchRemoteException(-113)
        else if (e is SocketTimeoutException) throw BranchRemoteInterface.BranchRemoteException(-111)
        else BranchRemoteInterface.a_2(null, 0)
    }

}
