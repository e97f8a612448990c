package onboarding

import api.AccountApi
import app.links.LinkHost as RequestHelper
import app.post.PostQuery
import args.VerificationArgs as VerificationStore
import io.reactivex.Single
import network.result.ResultOperators
import retrofit2.Response

class LoginUseCase(
    val config: RequestHelper,
    val tokenStore: VerificationStore,
    val api: AccountApi
) {

    /**
     * Stores the email and phone only after a successful refresh.
     */
    fun login(info: VerificationInfo): Single<LoginResult> {
        @Suppress("UNCHECKED_CAST")
        return ResultOperators.wrapResults(api.refreshSession(info.email.orEmpty(), info.phone.orEmpty()) as Single<Response<rz.j0_2?>>)
            .map {
                when {
                    it.isSuccessful -> {
                        tokenStore.email = info.email
                        tokenStore.phone = info.phone
                        LoginResult.Success(info.email, info.phone)
                    }
                    // Only an HTTP 429 counts as rate limited; every other failure is Failed.
                    it.isHttpError && it.response?.code() == 429 -> LoginResult.RateLimited
                    else -> LoginResult.Failed
                }
            }
    }

    /**
     * Signs in with the code as the password of the email, or else the phone, that it was sent to;
     * the result is read as login's is.
     */
    fun verifyToken(code: String, email: String?, phone: String?): Single<LoginResult> {
        @Suppress("UNCHECKED_CAST")
        return ResultOperators.wrapResults(api.verifyAccount(email ?: phone.orEmpty(), code, "") as Single<Response<PostQuery?>>)
            .map {
                when {
                    it.isSuccessful -> LoginResult.Success(email, phone)
                    it.isHttpError && it.response?.code() == 429 -> LoginResult.RateLimited
                    else -> LoginResult.Failed
                }
            }
    }

    sealed class LoginResult {
        /**
         * The password field holds the phone value passed in.
         */
        data class Success(val email: String?, val password: String?) : LoginResult() {
            /**
             * Hides both stored values when a result is printed or logged.
             */
            override fun toString(): String = "\u2588\u2588"
        }
        object RateLimited : LoginResult()
        object Failed : LoginResult()
    }
}
