/*
 * Checks commenting from a post's details screen, both when the backend accepts the comment and
 * when it refuses it. The @Before step creates her padoq and an event post and keeps the post's
 * id. openDetails reaches the details through herPadoqsPosts and a click on the post's card.
 * comment types the text, posts it and answers the role dialog with the member action. One test
 * then expects the comment on screen and in the backend's replies. The other deletes the post on
 * the backend first and expects the generic creation error, with the progress indicator hidden.
 */
package com.cydador.android.ui.posts.details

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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/** A comment from a post's details: her comment (as a member, the padoq's admin is asked) reaches the replacement. */
@RunWith(AppRunner::class)
class PostDetailsCommentTest : AnnSignedUp() {
    private var ann: String? = null
    private lateinit var postId: String

    @Before
    fun herPadoqWithHerEvent() {
        ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        val post = JsonParser.parseString(backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Wool swap\",\"text\":\"Thursday at seven\",\"type\":\"EVENT\"}", ann)).asJsonObject
        postId = post.get("id").asString
    }

    /** Her event post's details, opened from her padoq's posts tab (from My groups). */
    private fun openDetails(): AppHost {
        val host = herPadoqsPosts("Wool swap")
        var card: View = host.find("Wool swap")
        // Walk up from the title to its PostView card, which handles the click.
        while (card !is PostView) card = card.parent as View
        card.performClick()
        host.idle()
        await(host) { it.current() is PostDetailsActivity && runCatching { it.find("Wool swap") }.isSuccess }
        return host
    }

    private fun comment(host: AppHost, text: String) {
        host.type("uet_lpci_comment_input", text)
        host.click("tv_lcpi_post")
        host.idle()
        // Posting brings up a role dialog, and the member action is clicked by its string
        // resource, so the dialog must already be showing once idle returns.
        host.click(host.current()!!.getString(R.string.post_comments_role_dialog_action_member))
    }

    @Test
    fun herCommentOnTheDetailsReachesThePost() {
        val host = openDetails()
        comment(host, "Nice wool")
        await(host) { runCatching { host.find("Nice wool") }.isSuccess }
        assertTrue(read("cydador/knitting/post/$postId/version/1/reply", ann).contains("Nice wool"))
    }

    @Test
    fun aRefusedCommentEndsItsProgressAndSaysSo() {
        val host = openDetails()
        // The post is deleted on another of her devices meanwhile: the replacement refuses the comment.
        backend.Accounts.send("DELETE", "cydador/knitting/post/$postId/version/1", backend.Accounts.JSON, "", ann)
        comment(host, "Nice wool")
        // The activity is captured right after posting, so the error string and the progress check
        // both use the details screen that sent the comment.
        val details = host.current() as PostDetailsActivity
        val error = details.getString(R.string.post_comments_creating_generic_error)
        await(host) { runCatching { host.find(error) }.isSuccess }
        // Once the refusal is shown, the progress indicator must be gone too, not only replaced by
        // the error.
        assertFalse(details.isProgressShowing)
    }
}
