/*
 * Turns an authentication failure into either a retried request or null. All work runs under the
 * session store's lock, so concurrent failures are handled one at a time. A request sent with an
 * older token is simply resent with the current one; otherwise the refresh token is exchanged
 * synchronously, the new tokens and expiry are stored, and the request is rebuilt with the new
 * access token. A missing access token or a rejected refresh toggles the logout handler and gives
 * null.
 */
package auth

import app.api.AuthTokenApi
import app.ui3.ToggleListener
import com.cydador.android.data.api.responses.TokenResponse
import common.ApiMappers
import org.json.JSONException
import org.json.JSONObject
import rz.c_2
import rz.d0_2
import rz.i0_2
import rz.l0_2
import auth2.TokenStore
import java.util.Date

class TokenAuthenticator(val session: TokenStore, val logoutHandler: ToggleListener, val refreshService: AuthTokenApi, val refreshUrl: String) : c_2 {

   override fun a(route: l0_2?, response: i0_2): d0_2? {
      synchronized(session) {
         // With no access token the logout handler is toggled and null is returned, so no retry
         // happens.
         val currentToken = session.getAccessToken() ?: return logoutHandler.onToggle(true, false).run { null }

         // Retry with the current token if the failing request was sent with a different authorization
         if (ApiMappers.bearerToken(currentToken) != response.j.d.a("Authorization")) {
            val builder = d0_2.a_2(response.j)
            ApiMappers.addAuthorization(builder, currentToken)
            return builder.a()
         }

         // A missing refresh token makes the !! throw inside the try, so that case also ends in
         // null.
         val refreshResult = try { refreshService.refreshTokenCall(clientId = refreshUrl, refreshToken = session.getRefreshToken()!!).execute() }
         catch (ignored: Exception) { return null }

         return if (refreshResult.isSuccessful) {
            session.setAccessToken((refreshResult.body() as TokenResponse).accessToken)
            session.setRefreshToken((refreshResult.body() as TokenResponse).refreshToken)
            val nowUtc = refreshResult.headers().getDate("Date") ?: Date()
            // expiresIn is scaled from seconds to milliseconds and added to the server's Date
            // header, or to the local clock if that header is absent: 3600 at 1,000,000 ms gives
            // 4,600,000.
            val expires = ((refreshResult.body() as TokenResponse).expiresIn.times(1000.0) + nowUtc.time).toLong()
            session.session.createdAt = Date(expires)

            val builder = d0_2.a_2(response.j)
            ApiMappers.addAuthorization(builder, session.getAccessToken())
            return builder.a()
         } else {
            val errorResponse = try { refreshResult.errorBody()?.string()?.let { JSONObject(it) } }
            catch (jsonE: JSONException) { jsonE.printStackTrace(); null }
            // Sign out of account
            if (refreshResult.code() == 400 || errorResponse?.optString("error") == "invalid_grant") {
               logoutHandler.onToggle(true, false).run { null }
            } else {
               logoutHandler.onToggle(true, false).run { null }
            }
         }
      }
   }
}
