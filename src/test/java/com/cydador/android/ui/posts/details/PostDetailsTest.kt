package com.cydador.android.ui.posts.details

import android.os.Looper
import android.view.View
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.herPadoqsPosts
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.openPadoq
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.tile.MainTileActivity
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.posts.PostView
import com.cydador.android.ui.main.me.account.read
import com.google.gson.JsonParser
import start.AppHost
import com.vitastudent.my.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import java.time.Duration

/** A post's details from the start: a tap on an event post in her padoq's posts opens it there. */
@RunWith(AppRunner::class)
class PostDetailsTest : AnnSignedUp() {

    @Before
    fun herPadoqWithHerEvent() {
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Wool swap\",\"text\":\"Thursday at seven\",\"type\":\"EVENT\"}", ann)
    }

    @Test
    fun tappingHerEventPostOpensItsDetails() {
        val host = openDetails("Wool swap")
        val details = host.current() as PostDetailsActivity
        assertEquals("Wool swap", details.binding.post.findViewById<android.widget.TextView>(R.id.tv_pv_title)!!.text.toString())
    }

    /** As her padoq's admin she closes her event from its details (confirmed): the replacement holds it closed. */
    @Test
    fun sheClosesHerEventFromItsDetails() {
        val ann = token("ann@example.com", "secret-pass1")
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Yarn fair\",\"type\":\"EVENT\"," +
            "\"structuredContent\":{\"start\":\"2027-03-06T10:00:00Z\",\"end\":\"2027-03-06T16:00:00Z\",\"currencyCode\":\"GBP\"}}", ann)
        val host = openDetails("Yarn fair")
        val details = host.current() as PostDetailsActivity
        await(host) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); it.dialog() != null ||
            false.also { _ -> runCatching { it.click("close_event") } } }
        host.click(details.getString(R.string.post_payment_close_payment_dialog_action_positive))
        await(host) { status("Yarn fair", ann) == "CLOSED" }
        assertEquals("CLOSED", status("Yarn fair", ann))
    }

    /** Bob's event, which she may close as the padoq's admin; another admin (Bob) has taken her admin role meanwhile:
     *  the refusal (no message) says she has no rights to do this. */
    @Test
    fun aRefusedCloseSaysSheHasNoRightsToIt() {
        val ann = token("ann@example.com", "secret-pass1")
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        val bob = token("bob@example.com", "secret-pass2")
        backend.Accounts.send("POST", "cydador/knitting/persona", backend.Accounts.JSON, "{}", bob)
        backend.Accounts.send("PUT", "cydador/knitting/persona/bob/roles", backend.Accounts.JSON, "{\"roles\":[\"admin\",\"member\"]}", ann)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Yarn fair\",\"type\":\"EVENT\"," +
            "\"structuredContent\":{\"start\":\"2027-03-06T10:00:00Z\",\"end\":\"2027-03-06T16:00:00Z\",\"currencyCode\":\"GBP\"}}", bob)
        val host = herPadoqsPosts("Yarn fair")
        var card: View = host.find("Yarn fair")
        while (card !is PostView) card = card.parent as View
        card.performClick()
        await(host) { it.current() is PostDetailsActivity && runCatching { it.find("close_event").visibility == View.VISIBLE }.getOrDefault(false) }
        backend.Accounts.send("PUT", "cydador/knitting/persona/ann/roles", backend.Accounts.JSON, "{\"roles\":[\"member\"]}", bob)
        val details = host.current() as PostDetailsActivity
        await(host) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); it.dialog() != null ||
            false.also { _ -> runCatching { it.click("close_event") } } }
        host.click(details.getString(R.string.post_payment_close_payment_dialog_action_positive))
        val error = details.getString(R.string.payment_request_you_have_no_rights_to_do_this_error)
        await(host) { runCatching { it.find(error) }.isSuccess }
        host.find(error)
    }

    private fun status(title: String, token: String?): String =
        JsonParser.parseString(read("cydador/knitting/post", token)).asJsonObject.getAsJsonArray("posts")
            .map { it.asJsonObject }.single { it.get("title").asString == title }.get("status").asString
}

/** Her post so titled, tapped in her padoq's posts tab (from My groups): its details open. */
internal fun openDetails(title: String): AppHost {
    val host = herPadoqsPosts(title)
    var card: View = host.find(title)
    while (card !is PostView) card = card.parent as View
    card.performClick()
    host.idle()
    await(host) { it.current() is PostDetailsActivity && runCatching { it.find(title) }.isSuccess }
    return host
}

/** Another member's padoq and post, made on the replacement as his phone would: she joins, reads and answers his post. */
@RunWith(AppRunner::class)
class AnotherMembersPostTest : AnnSignedUp() {

    /**
     * Ann joins Bob's Walkers from Explore: the padoq view that opens shows his post; from My groups too, its details (from
     * the tab and from her Feed) show its title and text, and her comment reaches the replacement.
     */
    @Test
    fun sheJoinsBobsPadoqReadsHisPostAndCommentsOnIt() {
        System.setProperty("backend.cydadorCategories", "false")
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        val bob = token("bob@example.com", "secret-pass2")
        createPadoq("walkers", "Walkers", bob)
        val id = JsonParser.parseString(backend.Accounts.send("POST", "cydador/walkers/post", backend.Accounts.JSON,
            "{\"title\":\"Sunday walk\",\"text\":\"Meet at the gate\"}", bob)).asJsonObject.get("id").asString
        val host = home()
        host.click("Explore")
        await(host) { runCatching { it.find("Walkers") }.isSuccess }
        host.click("Walkers")
        await(host) { runCatching { it.find("tv_anmpv_join") }.isSuccess }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("tv_anmpv_join")
        await(host) { runCatching { it.find("cb_fjd_agreement") }.isSuccess }
        host.click("cb_fjd_agreement")
        host.click("psgb_fjd_continue")
        await(host) { it.current() is CydadorViewActivity && runCatching { it.find("Sunday walk") }.isSuccess }
        host.find("Sunday walk")
        while (host.current() !is MainTileActivity) host.back()
        openPadoq(host, "Walkers")
        openBound(host, "Sunday walk", "Meet at the gate")
        host.type("uet_lpci_comment_input", "See you there")
        host.click("tv_lcpi_post")
        await(host) { read("cydador/walkers/post/$id/version/1/reply", bob).contains("See you there") }
        assertTrue(read("cydador/walkers/post/$id/version/1/reply", bob).contains("See you there"))
        while (host.current() !is MainTileActivity) host.back()
        host.click("Feed")
        openBound(host, "Sunday walk", "Meet at the gate")
    }

    /** Taps the post so titled once it is listed: its details open with its title and text. */
    private fun openBound(host: AppHost, title: String, text: String) {
        await(host) { runCatching { it.find(title) }.isSuccess }
        var card: View = host.find(title)
        while (card !is PostView) card = card.parent as View
        card.performClick()
        await(host) { it.current() is PostDetailsActivity && runCatching { it.find(text) }.isSuccess }
        val post = (host.current() as PostDetailsActivity).binding.post
        assertEquals(title, post.findViewById<android.widget.TextView>(R.id.tv_pv_title)!!.text.toString())
        assertEquals(text, post.findViewById<android.widget.TextView>(R.id.tv_lpv_text)!!.text.toString())
    }
}
