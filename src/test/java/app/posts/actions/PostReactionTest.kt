/*
 * Checks that a member can dislike a post anonymously from its card, with the backend started for
 * each test and its anonymous-dislike setting switched on. The system property is set before the
 * server starts and cleared after it stops, so the setting is in place at start and does not reach
 * other tests. The setup signs ann up, creates her padoq and a post that allows dislikes, and
 * keeps the path to the post's reactions; dislikes() reads that path to check what the tap sent.
 */
package app.posts.actions

import android.view.View
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.pickPadoq
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.posts.PostView
import com.google.gson.JsonParser
import com.vitastudent.my.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner

/** A post's reactions from its card, where the deployment lets members dislike anonymously. */
@RunWith(AppRunner::class)
class PostReactionTest {
    private var ann: String? = null
    /**
     * The reactions path of the setup's post, read by dislikes().
     */
    private lateinit var reactions: String

    @Before
    fun startBackend() {
        // Set before start, so it is in place when the server starts.
        System.setProperty("backend.anonymousDislikes", "true")
        backend.BackendServer.start()
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
        ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        val post = JsonParser.parseString(backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Wool swap\",\"text\":\"Bring some wool\",\"type\":\"BASIC\",\"canDislike\":true}", ann)).asJsonObject
        // The path uses version 1, the post as created.
        reactions = "cydador/knitting/post/${post.get("id").asString}/version/1/reaction"
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
        // Cleared only after the server stops, so other tests start without it.
        System.clearProperty("backend.anonymousDislikes")
    }

    /** From My groups, her padoq's posts tab: the card's dislike counter asks first, and "Anonymously" sends it without her name. */
    @Test
    fun sheDislikesAPostAnonymously() {
        val host = home()
        host.click("My groups")
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Knitting") }.isSuccess }
        pickPadoq(host, "Knitting")
        await(host) { runCatching { it.find("Wool swap") }.isSuccess }
        var card: View = host.find("Wool swap")
        while (card !is PostView) card = card.parent as View
        // The dislike counter first asks whether to dislike anonymously rather than sending at
        // once.
        card.findViewById<View>(R.id.rc_lpv_dislikes)!!.performClick()
        // The confirm text comes from the app's resources, so it matches what the dialog shows.
        val anonymously = host.current()!!.getString(R.string.post_reaction_anonymity_confirm)
        await(host) { runCatching { it.find(anonymously) }.isSuccess }
        host.click(anonymously)
        // The reaction reaches the backend after the click, so it is polled until one dislike is
        // there.
        await(host) { dislikes().size() == 1 }
        val dislike = dislikes()[0].asJsonObject
        assertTrue(dislike.get("anonymous").asBoolean)
        // An anonymous dislike must not carry her persona's display name.
        assertFalse(dislike.has("personaDisplayName"))
        // Still one dislike, so the confirm did not send a second one.
        assertEquals(1, dislikes().size())
    }

    /**
     * The dislikes are the DISLIKE array inside the post's reactions.
     */
    private fun dislikes() = JsonParser.parseString(read(reactions, ann)).asJsonObject.getAsJsonObject("reactions").getAsJsonArray("DISLIKE")
}
