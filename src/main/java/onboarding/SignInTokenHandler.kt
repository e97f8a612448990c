package onboarding

import app.post.PostQuery
import io.reactivex.functions.Consumer
import java.util.Date
import retrofit2.Response

/**
 * Stores the tokens of a successful sign-in (the access and refresh tokens, the expiry measured
 * from the server's Date header) and the push token it was sent with; an error response stores
 * nothing and is handed on as the result.
 */
class SignInTokenHandler(val parent: SignInRepository, val token: String) : Consumer<Response<PostQuery>> {
    override fun accept(response: Response<PostQuery>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            parent.store.setAccessToken(body.tagFilter)
            parent.store.setRefreshToken(body.role)
            val date: Date = response.headers().getDate("Date") ?: Date()
            parent.store.session.createdAt = Date(date.time + body.limit * 1000L)
            parent.store.firebaseTokenRef.set(token)
            auth2.FirebaseTokenSaver(parent.store).invoke(token)
        }
    }
}
