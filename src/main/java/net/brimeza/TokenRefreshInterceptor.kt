package net.brimeza

import app.api.AuthTokenApi
import com.cydador.android.data.api.responses.TokenResponse
import app.network.ErrorHandler
import http.addAuthorization
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import app.ui3.ToggleListener
import auth2.TokenStore
import java.io.IOException
import java.util.Date

/**
 * Interceptor that will refresh the access token *before a request* if it has expired or is about to.
 * If there's an error, we cancel the request.
 */
class TokenRefreshInterceptor(
    private val tokenStore: TokenStore,
    private val sessionManager: ToggleListener,
    private val api: AuthTokenApi,
    private val errorReporter: ErrorHandler,
    private val clientId:String) : Interceptor {


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Requests already carrying X-PDQ-CID skip the refresh and are sent unchanged.
        if (request.header("X-PDQ-CID") == null) {
            val currentSession = tokenStore.getSessionDate()
            // give ourselves 5 seconds to refresh by making calculations from now +5s -- we want to refresh before hand
            if (currentSession != null && currentSession.time - 5000 <= System.currentTimeMillis()) {
                //We need to lock on the tokenStore because this piece of logic determines if we refresh as a side effect call. Multiple threads could
                //wait on this, and then once one does, will all call it becase they pass the first check outside the synchronize block
                synchronized(tokenStore){
                    // The expiry is read again inside the lock, because currentSession was read
                    // before waiting on it.
                    val synchronizedSession = tokenStore.getSessionDate()

                    if (synchronizedSession!=null && currentSession!=synchronizedSession && //another thread may have refreshed while we were waiting
                        synchronizedSession.time - 5000 > System.currentTimeMillis()){
                        return chain.proceed(request)
                    }

                    // With no refresh token left, the request is cancelled and never sent with an
                    // expired token.
                    if (tokenStore.getRefreshToken() == null) {
                        val message = "Can't refresh token as its been removed: "+request.url
                        errorReporter.onError(IllegalStateException(message))
                        return chain.cancelledResponse()
                    }
                    try {
                        // This call is synchronous and runs while holding the lock, so waiting
                        // threads see the stored result.
                        val r = api.refreshTokenCall(clientId = clientId, refreshToken = tokenStore.getRefreshToken()!!).execute()

                        if (r.isSuccessful) {
                            val tokenResponse = r.body() as TokenResponse

                            tokenStore.setAccessToken(tokenResponse.accessToken)
                            tokenStore.setRefreshToken(tokenResponse.refreshToken)

                            // Expiry comes from the server's Date header, or the local clock if
                            // that header is absent. For example, a Date of 1,000,000 ms with
                            // expiresIn 3600 gives 4,600,000 ms.
                            val serverDate = r.headers().getDate("Date") ?: Date()
                            val exp = (serverDate.time + tokenResponse.expiresIn * 1000.0).toLong()
                            tokenStore.session.createdAt = Date(exp)
                            //update with our new access token
                            request = request.newBuilder().apply { addAuthorization(tokenStore.getAccessToken()) }.build()
                            return chain.proceed(request)
                        } else {
                            // Any non-success refresh calls onToggle(true, false) and cancels the
                            // request.
                            sessionManager.onToggle(true, false)
                            errorReporter.onError(retrofit2.HttpException(r))
                            return chain.cancelledResponse()
                        }
                    } catch (e: Exception) {
                        x00.a_2.a.e(e, "Failed to proactively refresh on request: "+request.url)
                        sessionManager.onToggle(true, false)
                        errorReporter.handle(e)
                        return chain.cancelledResponse()
                    }
                }
            }
        }
        return chain.proceed(request)
    }

    /**
     * Builds a response locally without touching the network. Code 600 is outside the HTTP range,
     * so callers can tell it apart from a server reply. The body is empty.
     */
    private fun Interceptor.Chain.cancelledResponse(): Response {
        return Response.Builder()
            .request(request())
            .protocol(Protocol.HTTP_2)
            // non-standard status code for a request cancelled here
            .code(600)
            .message("Cancellation")
            .body("".toResponseBody("text/html; charset=utf-8".toMediaTypeOrNull()))
            .build()
    }

}
