package app.launch

import android.os.Looper
import app.component.DaggerAppComponent
import app.network.Accounts
import auth2.TokenStore
import backend.BackendServer
import com.cydador.android.CydadorApplication
import com.cydador.android.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import java.util.Date

/** The session check the splash routes through: a stored session in date opens the app, an out-of-date one is refreshed or leads to log-in. */
@RunWith(AppRunner::class)
class DestinationRouterTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var tokens: TokenStore

    @Before
    fun signIn() {
        BackendServer.start()
        tokens = Accounts.signUpAndIn((app as CydadorApplication).component() as DaggerAppComponent, "dan")
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    /** Starts the splash and gives the actions of the screens it starts, waiting for its background routing. */
    private fun launch(): List<String?> {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val shadow = shadowOf(app)
        val started = mutableListOf<String?>()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            while (true) started += (shadow.nextStartedActivity ?: break).action
            if (started.isNotEmpty()) return started
            Thread.sleep(50)
        }
        return started
    }

    @Test
    fun anOutOfDateSessionIsRefreshedOrLeadsToLogIn() {
        val issued = tokens.getAccessToken()
        tokens.session.createdAt = Date(System.currentTimeMillis() + 3_600_000)
        val home = listOf("action.launch.main")
        assertEquals(home, launch())
        assertEquals(issued, tokens.getAccessToken())

        // Out of date with a refresh token the server takes: refreshed, then the same screens.
        tokens.session.createdAt = Date(0)
        assertEquals(home, launch())
        assertNotEquals(issued, tokens.getAccessToken())

        // A refresh the server refuses leads to log-in.
        val logIn = listOf("action.launch.onboarding")
        tokens.session.createdAt = Date(0)
        tokens.setRefreshToken("revoked")
        assertEquals(logIn, launch())

        // Out of date with no refresh token: log-in without a call.
        tokens.setAccessToken("stale")
        tokens.setRefreshToken(null)
        assertNull(tokens.getRefreshToken())
        tokens.session.createdAt = Date(0)
        assertEquals(logIn, launch())
    }
}
