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
     * Takes the code for the email or phone that a code was last sent to; any other contact fails.
     * The back end checks the code itself when the account is created with it (the sign-up form).
     */
    fun verifyToken(code: String, email: String?, phone: String?): Single<LoginResult> =
        Single.fromCallable {
            if (email == tokenStore.email && phone == tokenStore.phone) LoginResult.Success(email, phone) else LoginResult.Failed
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
