/*
 * Signs in in three stages. It fetches the Firebase push token, sends it with the credentials to
 * the account API, and then, if a settings flag is set, refreshes the session before emitting the
 * result. Callback makes the request and ResumeIfEnabled does the optional refresh. ErrorToResult
 * turns any error in the chain into a Result holding that throwable, so the returned Single emits
 * a Result instead of failing.
 */
package onboarding

import api.AccountApi
import app.post.PostQuery as SignInResponse
import com.google.firebase.messaging.FirebaseMessaging
import persona.PersonaRepository as SchedulerProvider
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import network.result.Result
import network.result.ResultOperators
import retrofit2.Response
import push.PushTokenMapper
import push.PushTokenProvider
import session.SessionManager
import avatar.AvatarRepository as SettingsRepository
import auth2.TokenStore
import app.tasks.bridge.TaskBridge as TaskConverter
import java.util.concurrent.TimeUnit

class SignInRepository(
    val api: AccountApi,
    val store: TokenStore,
    val pushTokenProvider: PushTokenProvider,
    val schedulers: SchedulerProvider,
    val session: SessionManager,
    val settingsRepository: SettingsRepository
) {

    /**
     * A token fetch that exceeds the timeout raises an error, and ErrorToResult converts it into a
     * failed Result, so sign-in never goes ahead without a token.
     */
    fun signIn(username: String, password: String): Single<Result<SignInResponse>> {
        // Fetches the push token, giving up after 20 seconds
        return TaskConverter.toObservable(FirebaseMessaging.getInstance().token)
            .timeout(20L, TimeUnit.SECONDS)
            .map(PushTokenMapper)
            .flatMap(Callback(this, username, password))
            .flatMap { result: Result<SignInResponse> ->
                settingsRepository
                    .getSettings()
                    .subscribeOn(Schedulers.io())
                    .map(BodyExtractor)
                    .flatMap(ResumeIfEnabled<Boolean, SignInResponse>(this, result))
            }
            .onErrorReturn(ErrorToResult)
    }

    class Callback(val owner: SignInRepository, private val username: String, private val password: String) :
        Function<String, Single<Result<SignInResponse>>> {
        /**
         * Runs the verify request on io and hands each emitted response, together with the token,
         * to EmailConfirmer before it is wrapped as a Result.
         */
        override fun apply(token: String): Single<Result<SignInResponse>> {
            val request = owner.api.verifyAccount(username, password, token)
            @Suppress("UNCHECKED_CAST")
            return ResultOperators.wrapResults(
                request
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess { EmailConfirmer(this, token).accept(retrofit2.p_2(it)) } as Single<Response<SignInResponse?>>
            ) as Single<Result<SignInResponse>>
        }
    }

    object ErrorToResult : Function<Throwable, Result<SignInResponse>> {
        /**
         * Holds no value, only the error.
         */
        override fun apply(error: Throwable): Result<SignInResponse> = Result(null, error)
    }

}
