/*
 * Adds credentials to outgoing requests. A request to either configured host gets an access token,
 * or the visitor token if no access token is stored, when it lacks Authorization and either lacks
 * X-PDQ-CID or also carries the BEARER-marked header.
 */
package net.brimeza

import http.addAuthorization
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import app.session.storage.PrefsStore
import auth2.TokenStore
import java.io.IOException

class AuthHeaderInterceptor(private val tokenStore: TokenStore,
                            private val guestTokenProvider:PrefsStore,
                            private val clientId:String,
                            private val primaryHost: HttpUrl,
                            private val secondaryHost: HttpUrl
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val b = original.newBuilder()
        if (original.header("Authorization") == null
            && (original.header("X-PDQ-CID") == null || original.header("X-PDQ-CID%28BEARER%29")!=null)){
            // Only host names are compared, so scheme and port are ignored.
            if (original.url.host == primaryHost.host || original.url.host ==secondaryHost.host){
                b.addAuthorization(tokenStore.getAccessToken() ?: guestTokenProvider.visitorAuthToken)
            }
        }
        // X-PDQ-CID is overwritten with clientId whenever either marker header is present.
        if (original.header("X-PDQ-CID")!= null || original.header("X-PDQ-CID%28BEARER%29") != null) {
            b.header("X-PDQ-CID", clientId)
        }
        return chain.proceed(b.build())
    }
}
