/*
 * Starts the post comments screen directly with a POST_MODEL extra, then checks that the stored
 * comment shows and that a new one reaches the backend. In setup, Bob owns the padoq and Ann joins
 * it through an empty persona POST, then writes a basic post and a first comment. The test builds
 * the extra from the post id and waits on both the screen and the backend's replies.
 */
package com.cydador.android.ui.posts.details.comments

import android.content.Intent
import app.booking2.Booking
import app.cards.draft.CardDraft
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner

/**
 * A post's comments screen, started with the extras its starters pass (its starters sit in the post details
 * screen, which is not in the build): the stored comment shows, and hers reaches the replacement.
 */
@RunWith(AppRunner::class)
class PostCommentsTest : AnnSignedUp() {
    private var ann: String? = null
    private lateinit var postId: String

    @Before
    fun bobsPadoqWithHerCommentedPost() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", token("bob@example.com", "secret-pass2"))
        backend.Accounts.send("POST", "cydador/knitting/persona", backend.Accounts.JSON, "{}", ann)
        val post = JsonParser.parseString(backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Wool swap\",\"text\":\"Bring some wool\",\"type\":\"BASIC\"}", ann)).asJsonObject
        postId = post.get("id").asString
        backend.Accounts.send("POST", "cydador/knitting/post/$postId/version/1/reply", backend.Accounts.JSON,
            "{\"text\":\"First!\"}", ann)
    }

    @Test
    fun herCommentJoinsTheStoredOne() {
        val host = home()
        // The extra is a Booking with the post id, version 1 and accessible set, plus a CardDraft
        // holding the padoq's name and title.
        host.start(Intent(host.current(), PostCommentsActivity::class.java).putExtra("POST_MODEL",
            Booking(postId, CardDraft(author = "knitting", title = "Knitting"), version = 1, accessible = true)))
        await(host) { runCatching { host.find("First!") }.isSuccess }
        host.find("First!")
        host.type("uet_lpci_comment_input", "Nice wool")
        host.click("tv_lcpi_post")
        // Both checks run inside one runCatching: find throws until the row shows, and the backend
        // read must contain the text. Any throw counts as not yet.
        await(host) { runCatching { host.find("Nice wool") ; read("cydador/knitting/post/$postId/version/1/reply", ann).contains("Nice wool") }.getOrDefault(false) }
        host.find("Nice wool")
        assertTrue(read("cydador/knitting/post/$postId/version/1/reply", ann).contains("Nice wool"))
    }
}
