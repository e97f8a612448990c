/*
 * Applies a refresh-grant response to the repository's TokenStore: on success it saves both
 * tokens, computes an expiry and stores it as createdAt on the store's session, then sets and
 * saves the mapper's token when one is present. An unsuccessful response throws HttpException
 * instead.
 */
package app.auth

import com.cydador.android.data.api.responses.TokenResponse
import retrofit2.HttpException
import retrofit2.Response
import auth2.FirebaseTokenSaver
import java.util.Date
import java.util.concurrent.Callable

class TokenRefreshTask(
    val parent: RefreshResultMapper,
    val response: Response<*>
) : Callable<Unit?> {

    override fun call(): Unit? {
        if (response.isSuccessful) {
            val tokenResponse: TokenResponse = response.body() as TokenResponse
            parent.outer.session.setAccessToken(tokenResponse.accessToken)
            parent.outer.session.setRefreshToken(tokenResponse.refreshToken)
            // Expiry is measured from the server's "Date" header when present
            val date: Date = response.headers().getDate("Date") ?: Date()
            // expiresIn seconds become milliseconds added to the base time; expiresIn 3600 from a
            // base of 1,000,000 ms gives 4,600,000 ms.
            val exp = Date((tokenResponse.expiresIn * 1000.0 + date.getTime().toDouble()).toLong())
            x00.a_2.a.a("Token refreshed. Expires at $exp")
            parent.outer.session.session.createdAt = exp
            // Returns Unit after the save, or null when the mapper's token is null, as it is for
            // logout.
            return parent.token?.let {
                val store = parent.outer.session
                val firebaseToken = store.firebaseTokenRef
                val saver = FirebaseTokenSaver(store)
                firebaseToken.set(it)
                saver.invoke(it)
                Unit
            }
        } else {
            throw HttpException(response)
        }
    }

}
