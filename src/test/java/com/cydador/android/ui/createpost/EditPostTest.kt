package com.cydador.android.ui.createpost

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.posts.actions.fromMenu
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.herPadoqsPosts
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.cydador.view.knittingTileMenu
import com.cydador.android.ui.cydador.view.openKnitting
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.ui.posts.PostView
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner
import com.cydador.android.ui.main.me.account.AnnSignedUp

/** Ann edits her post in the padoq Knitting from the post's details. */
@RunWith(AppRunner::class)
class EditPostTest : AnnSignedUp() {

    private var ann: String? = null

    @Before
    fun bobsPadoqWithHerPost() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", token("bob@example.com", "secret-pass2"))
        backend.Accounts.send("POST", "cydador/knitting/persona", backend.Accounts.JSON, "{}", ann)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Wool swap\",\"text\":\"Bring some wool\",\"type\":\"BASIC\"}", ann)
    }

    /** Her post's details (a tap on its card) offer Edit in the post's menu: the composer opens on it, and her edit reaches the replacement. */
    @Test
    fun sheEditsHerPostFromItsDetails() {
        val host = herPadoqsPosts("Wool swap")
        var card: View = host.find("Wool swap")
        while (card !is PostView) card = card.parent as View
        card.performClick()
        host.idle()
        await(host) { (it.current() as? PostDetailsActivity)?.binding?.postView?.isShown == true && runCatching { it.find("Wool swap") }.isSuccess }
        fromMenu(host, "Edit")
        await(host) { it.current() is CreatePostActivity && runCatching { it.find("et_ccpm_message") }.isSuccess }
        assertEquals("Bring some wool", (host.find("et_ccpm_message") as TextView).text.toString())
        host.type("et_ccpm_message", "Bring some wool and needles")
        host.click("tv_acp_post")
        await(host) { it.current() !is CreatePostActivity }
        val posts = JsonParser.parseString(read("cydador/knitting/post", ann)).asJsonObject.getAsJsonArray("posts")
        assertEquals(posts.toString(), "Bring some wool and needles", posts.single().asJsonObject.get("text").asString)
    }
}

/** A padoq's tile menu (as the deployment sets it) with a create-post tile: Ann posts in her padoq Knitting from it. */
@RunWith(AppRunner::class)
class TileMenuPostTest : AnnSignedUp() {

    /** Her padoq Knitting, set up by [setUp] too, opened from My groups; its create-post tile opens the composer. */
    private fun tileComposer(setUp: () -> Unit = {}): AppHost {
        val host = openKnitting {
            setUp()
            backend.BackendServer.setPadoqDetail("knitting", "tileMenu", knittingTileMenu("Write a post", "CREATE_POST"))
        }
        await(host) { runCatching { (it.find("tile_menu") as RecyclerView).childCount == 1 }.getOrDefault(false) }
        host.pick("tile_menu", 0)
        await(host) { it.current() is CreatePostActivity && runCatching { it.find("et_ccpm_message") }.isSuccess }
        return host
    }

    /** The tile opens the composer on the padoq, and the message she posts reaches the padoq. */
    @Test
    fun herPadoqsCreatePostTileOpensTheComposer() {
        val host = tileComposer()
        host.type("et_ccpm_message", "Needles for sale")
        host.click("tv_acp_post")
        await(host) { it.current() !is CreatePostActivity }
        val posts = read("cydador/knitting/post", token("ann@example.com", "secret-pass1"))
        assertTrue(posts, posts.contains("Needles for sale"))
    }

    /** Her padoq allows post tags (as the replacement's padoqs do) and lists one: '#' in her text offers it, and the tag she picks is her post's tag. */
    @Test
    fun herHashtagPickedAfterTheHashReachesThePadoq() {
        val host = tileComposer { backend.BackendServer.setPadoqDetail("knitting", "permittedTags", "[\"wool\"]") }
        await(host) { (it.current() as CreatePostActivity).viewModel.configuration.value is PostDataViewModel.ConfigurationState.ConfigSuccessState }
        val text = host.find("et_ccpm_message") as EditText
        text.requestFocus()
        // Typed a key at a time: the editor watches the character before the cursor.
        "Spare #".forEach { text.text.insert(text.selectionStart, it.toString()) }
        host.idle()
        await(host) { runCatching { it.find("rv_ft_tags/wool") }.isSuccess }
        host.click("rv_ft_tags/wool")
        host.click("tv_acp_post")
        await(host) { it.current() !is CreatePostActivity }
        val posts = JsonParser.parseString(read("cydador/knitting/post", token("ann@example.com", "secret-pass1"))).asJsonObject.getAsJsonArray("posts")
        assertEquals(posts.toString(), "[\"wool\"]", posts.last().asJsonObject.get("tags").toString())
    }
}
