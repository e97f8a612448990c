/*
 * Runs the app's own Dagger component against a local back end that is started before each test
 * and stopped after it, so each test signs up its own user and gets back the token store the app's
 * clients read. Each test then creates groups through the media Retrofit and checks the status
 * codes and how the stored access token changed. The back end is static, shared state: the test
 * that needs short token lifetimes stops it and starts it again under a system property.
 */
package app.network

import app.api.CydadorCatalogApi
import app.component.DaggerAppComponent
import app.models2.CommunityRequest
import app.model14.Visibility
import app.ui3.Swatch
import backend.BackendServer
import com.cydador.android.CydadorApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppRunner

/** The token flow: signed in, calls carry the access token; after a 401 the authenticator refreshes it and retries. */
@RunWith(AppRunner::class)
class TokenRefreshTest {

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    /**
     * Builds a group request from one name, with its upper-case form as the second argument, so
     * "knitting" gives ("knitting", "KNITTING"); every other field is fixed.
     */
    private fun group(name: String) = CommunityRequest(name, name.uppercase(), null, true, Visibility.PUBLIC, Swatch.RED, 0)

    @Test
    fun authorisedCallsCarryTheTokenAndA401RefreshesIt() {
        val component = (RuntimeEnvironment.getApplication() as CydadorApplication).component() as DaggerAppComponent
        val tokens = Accounts.signUpAndIn(component, "ann")
        val issued = tokens.getAccessToken()
        assertNotNull(issued)

        // Creating a group needs a signed-in caller.
        val groups = component.mediaRetrofit().create(CydadorCatalogApi::class.java)
        assertEquals(201, groups.createCydador(group("knitting")).await().code())

        // The server now rejects the issued token, so this call first gets a 401; a 201 plus a
        // changed stored token shows that the authenticator refreshed the token and retried the
        // call.
        BackendServer.expireAccessTokens()
        assertEquals(201, groups.createCydador(group("rowing")).await().code())
        assertNotEquals(issued, tokens.getAccessToken())
    }

    /** The component keeps one Retrofit, and so one client, per back end for the app's life: each call hands out the same. */
    @Test
    fun theComponentKeepsOneRetrofitPerBackEnd() {
        val component = (RuntimeEnvironment.getApplication() as CydadorApplication).component() as DaggerAppComponent
        // Each getter is called twice, and assertSame checks that both calls return the same
        // instance.
        for (retrofit in listOf(component::apiRetrofit, component::authRetrofit, component::mediaRetrofit, component::loggingRetrofit)) {
            assertSame(retrofit(), retrofit())
        }
    }

    @Test
    fun aTokenAboutToExpireIsRefreshedBeforeTheCall() {
        // The replacement's tokens last two seconds: within the five the refresh interceptor allows.
        BackendServer.stop()
        System.setProperty("backend.tokenTtl", "2")
        try {
            BackendServer.start()
        } finally {
            // Cleared in finally so the short lifetime stays out of later tests, even when start
            // throws.
            System.clearProperty("backend.tokenTtl")
        }
        val component = (RuntimeEnvironment.getApplication() as CydadorApplication).component() as DaggerAppComponent
        val tokens = Accounts.signUpAndIn(component, "cat")
        val issued = tokens.getAccessToken()
        val groups = component.mediaRetrofit().create(CydadorCatalogApi::class.java)
        assertEquals(201, groups.createCydador(group("chess")).await().code())
        // No expiry is forced here, so a changed token means it was refreshed before the call went
        // out.
        assertNotEquals(issued, tokens.getAccessToken())
    }

    @Test
    fun aRefusedRefreshSignsOut() {
        val component = (RuntimeEnvironment.getApplication() as CydadorApplication).component() as DaggerAppComponent
        val tokens = Accounts.signUpAndIn(component, "dot")
        // Replaces the stored refresh token, so the refresh that follows the expiry is refused;
        // the call's 401 then comes back as it is and the access token is cleared.
        tokens.setRefreshToken("revoked")
        BackendServer.expireAccessTokens()
        val groups = component.mediaRetrofit().create(CydadorCatalogApi::class.java)
        assertEquals(401, groups.createCydador(group("bowls")).await().code())
        assertNull(tokens.getAccessToken())
    }
}
