package app.posts.actions

import android.view.View
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.herPadoqsPosts
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.posts.PostView
import com.google.gson.JsonParser
import com.vitastudent.my.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import start.AppHost
import start.AppRunner

/** The padoq's admin's post actions: she boosts a post from its card's options menu; her event, accepted, is pinned. */
@RunWith(AppRunner::class)
class PostBoostTest : AnnSignedUp() {
    private var ann: String? = null

    @Before
    fun herPadoqWithHerPost() {
        ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Wool swap\",\"text\":\"Bring some wool\",\"type\":\"BASIC\"}", ann)
    }

    /** From My groups, her padoq's posts tab: Boost in her post's menu, confirmed, boosts it on the replacement. */
    @Test
    fun theAdminBoostsAPostFromItsMenu() {
        val host = herPadoqsPosts("Wool swap")
        fromMenu(host, "Boost")
        await(host) { runCatching { it.find("Boost this post?") }.isSuccess }
        host.click("Boost")
        val done = host.current()!!.getString(R.string.post_boost_complete)
        await(host) { ShadowToast.getTextOfLatestToast() == done }
        assertEquals(done, ShadowToast.getTextOfLatestToast())
        assertTrue(post("Wool swap").get("isBoosted").asBoolean)
    }

    /** Her event post's card: she accepts it, and the post is pinned on the replacement once her answer is sent. */
    @Test
    fun herAcceptedEventIsPinned() {
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Yarn fair\",\"type\":\"EVENT\"}", ann)
        val host = herPadoqsPosts("Yarn fair")
        var card: View = host.find("Yarn fair")
        while (card !is PostView) card = card.parent as View
        card.findViewById<View>(R.id.accept_not_active)!!.performClick()
        await(host) { post("Yarn fair").get("isPinned").asBoolean }
        assertTrue(post("Yarn fair").get("isPinned").asBoolean)
        assertFalse(post("Wool swap").get("isPinned").asBoolean)
    }

    private fun post(title: String) = JsonParser.parseString(read("cydador/knitting/post", ann)).asJsonObject.getAsJsonArray("posts")
        .map { it.asJsonObject }.single { it.get("title").asString == title }
}
