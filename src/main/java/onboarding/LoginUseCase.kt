package onboarding

import api.AccountApi
import id.VerificationStore
import io.reactivex.Single
import network.result.ResultOperators
import util.RequestHelper

class LoginUseCase(
    val config: RequestHelper,
    val tokenStore: VerificationStore,
    val api: AccountApi
) {

    /**
     * Stores the email and phone only after a successful refresh.
     */
    fun login(info: VerificationInfo): Single<LoginResult> {
        return ResultOperators.wrapResults(api.refreshSession(info.email, info.phone))
            .map {
                when {
                    it.isSuccessful() -> {
                        tokenStore.email = info.email
                        tokenStore.phone = info.phone
                        LoginResult.Success(info.email, info.phone)
                    }
                    // Only an HTTP 429 counts as rate limited; every other failure is Failed.
                    it.isHttpError() && it.response.code() == 429 -> LoginResult.RateLimited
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
