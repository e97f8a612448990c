package app.network

import app.component.AppComponent
import app.links.LinkConfig
import app.user.UserRepositoryImpl
import auth2.TokenStore
import avatar.AvatarRepository
import clock.Clock
import android.os.Looper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import onboarding.SignInRepository
import persona.PersonaRepository
import push.PushTokenProvider
import org.robolectric.Shadows.shadowOf
import session.SessionManager

/**
 * Runs the call off the main thread, as the app's screens subscribe, and lets the main looper run (Play services
 * tasks report there) until it ends.
 */
fun <T> Single<T>.await(): T {
    val done = AtomicBoolean()
    val result = subscribeOn(Schedulers.io()).doFinally { done.set(true) }.cache()
    result.subscribe({}, {})
    val deadline = System.currentTimeMillis() + 30_000
    while (!done.get() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return result.timeout(1, TimeUnit.SECONDS).blockingGet()
}

fun Completable.await() {
    toSingleDefault(Unit).await()
}

/** Signs a new user up and in through the app's own repositories, as the onboarding screens join them. */
object Accounts {

    fun signUpAndIn(component: AppComponent, username: String): TokenStore {
        val email = "$username@example.org"
        val password = "secret-$username"
        component.accountRepository.loginWithToken(email, "").await()
        val code = checkNotNull(backend.BackendServer.sentCode(email)) { "no code sent to $email" }
        // register hands its arguments on to UserRegistration in that class's order: username, gender, email,
        // phone, given and family name, date of birth, location, terms, interests, password, display name.
        val signUp = (component.questionRepository as UserRepositoryImpl).register(code, username, "", email, "", "Ann",
                "Lee", "2000-01-01", "", true, emptyList(), password, username, emptyMap(), emptyMap()).await()
        check(signUp.isSuccessful) { "sign-up answered ${signUp.code()}" }
        val tokenStore = component.permissionChecker
        val signIn = SignInRepository(component.accountRepository, tokenStore, PushTokenProvider(), PersonaRepository(),
                SessionManager(component.shareHelper), AvatarRepository(LinkConfig(), Clock(component.workManager)))
                .signIn(email, password).await()
        check(signIn.isSuccessful) { "sign-in failed: ${signIn.error ?: signIn.response?.code()}" }
        return tokenStore
    }
}
