package app.posts.actions

import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.pickPadoq
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.google.gson.JsonParser
import com.vitastudent.my.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import start.AppRunner

/** The padoq's admin boosts a post from its card's options menu. */
@RunWith(AppRunner::class)
class PostBoostTest {
    private var ann: String? = null

    @Before
    fun startBackend() {
        backend.BackendServer.start()
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
        ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Wool swap\",\"text\":\"Bring some wool\",\"type\":\"BASIC\"}", ann)
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    /** From My groups, her padoq's posts tab: Boost in her post's menu, confirmed, boosts it on the replacement. */
    @Test
    fun theAdminBoostsAPostFromItsMenu() {
        val host = home()
        host.click("My groups")
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Knitting") }.isSuccess }
        pickPadoq(host, "Knitting")
        await(host) { runCatching { it.find("Wool swap") }.isSuccess }
        fromMenu(host, "Boost")
        await(host) { runCatching { it.find("Boost this post?") }.isSuccess }
        host.click("Boost")
        val done = host.current()!!.getString(R.string.post_boost_complete)
        await(host) { ShadowToast.getTextOfLatestToast() == done }
        assertEquals(done, ShadowToast.getTextOfLatestToast())
        assertTrue(JsonParser.parseString(read("cydador/knitting/post", ann)).asJsonObject.getAsJsonArray("posts")
            .single().asJsonObject.get("isBoosted").asBoolean)
    }
}
