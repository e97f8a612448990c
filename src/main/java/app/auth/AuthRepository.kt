/*
 * Implements AccountApi by forwarding each call to an AuthTokenApi, building ContactRequest bodies
 * where needed and passing fixed grant strings plus the stored clientId. Password and
 * token-exchange grants go through the nested mappers, which copy the five token fields of a
 * TokenResponse into a PostQuery. The two refresh grants hand their raw response to
 * RefreshResultMapper, whose TokenRefreshTask writes the new tokens and expiry into the same
 * TokenStore session that getAccountInfo reads its access token from.
 */
package app.auth

import api.AccountApi
import app.api.AuthTokenApi
import app.models2.ContactRequest
import app.post.PostQuery
import com.cydador.android.data.api.responses.TokenResponse
import cx.a_2
import cx.v_2
import ix.h_2
import rz.j0_2 as PaymentResponse
import retrofit2.Response
import auth2.TokenStore
import tx.l_2
import tx.r_2

/**
 * clientId goes with the four grant calls; session is read here and written by TokenRefreshTask
 * through outer.
 */
class AuthRepository(val clientId: String, val api: AuthTokenApi,
val session: TokenStore) : AccountApi {
    override fun loginWithToken(username:String, password: String): v_2<Response<PaymentResponse>> {
        return api.createChannelIdToken(
            ContactRequest(
                emailAddress=username,
                phone=password))
    }

    override fun getAccountInfo(token: String, password: String): v_2<PostQuery> {
        // Sends grant "token_annex" with the stored access token, or an empty string when the
        // store returns null, and passes the call plus ResponseMapper to r_2.
        return r_2(api.exchangePasswordToken("token_annex", clientId,session.getAccessToken().orEmpty(),
                token, password), ResponseMapper)
    }

    override fun registerAccount(guestId: String, email: String, password:String): v_2<Response<PaymentResponse>> {
        return api.updateChannelIdToken(guestId, ContactRequest(
            emailAddress=email,
            phone=password))
    }

    override fun verifyAccount(email: String, password: String, clientSecret: String):
            v_2<Response<PostQuery>> {
        // TokenMapper is handed to n so the raw response comes back typed as Response<PostQuery>.
        return api.loginWithPassword("password", clientId, email, password, clientSecret)
                .n(TokenMapper)
    }

    override fun changePassword(token: String, newToken: String): a_2 {
        // newToken goes both into the request and into RefreshResultMapper, so a successful
        // refresh also sets and saves it through firebaseTokenRef and FirebaseTokenSaver.
        return l_2(api.refreshTokenWithInstallation("refresh_token",
                clientId, token, newToken),
            RefreshResultMapper(this, newToken))

    }

    override fun logout(token: String): a_2 {
        // The mapper gets a null token here, so TokenRefreshTask stores the refreshed tokens and
        // expiry but skips the token save step.
        return l_2(api.refreshTokenObservable("refresh_token",
                clientId, token),
            RefreshResultMapper(this, null))

    }

    override fun refreshSession(email: String, password: String): v_2<Response<PaymentResponse>> {
        // Same request as registerAccount, with email also used as the guestId argument.
        return api.updateChannelIdToken(email, ContactRequest(emailAddress = email, phone = password))
    }


    /**
     * The input must be non-null, a body that is not a TokenResponse throws ClassCastException,
     * and an unsuccessful response must carry an error body.
     */
    object TokenMapper : h_2<Response<*>?, Response<PostQuery>> {
        @Throws(Exception::class)
        override fun apply(t: Response<*>?): Response<PostQuery> {
            val response: Response<*> = t!!
            val body: TokenResponse? = response.body() as TokenResponse?
            val result = body?.let { PostQuery(it.tokenType, it.expiresIn, it.accessToken, it.refreshToken,  it.scopes) }

            // Success keeps the raw response with the mapped body, null when the body was null;
            // failure reuses the error body and raw response so status and headers carry over.
            return if (response.isSuccessful) Response.success(result, response.raw()) else
                (Response.error(response.errorBody()!!, response.raw()))
        }
    }

    /**
     * Same field copy as TokenMapper, but on an already unwrapped TokenResponse, as used by
     * getAccountInfo.
     */
    object ResponseMapper : h_2<TokenResponse, PostQuery> {
        @Throws(Exception::class)
        override fun apply(t: TokenResponse): PostQuery {
            val body: TokenResponse = t
            return PostQuery(body.tokenType, body.expiresIn, body.accessToken, body.refreshToken,  body.scopes)
        }
    }
}
