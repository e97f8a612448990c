/*
 * Checks answering event posts from the details screen, where the answer buttons sit in the event
 * and payment action containers of the activity's binding. The @Before step signs Bob up, creates
 * Ann's padoq, adds Bob's persona to it and has him post a GBP event with no amount. answer opens
 * that event's details and clicks the chosen event-row button. guests reads back from the backend
 * the aliases in one list of a post's reply summary. The free-event tests accept or decline and
 * expect exactly Ann in attendees or absentees. The paid-event test has Bob post an event with an
 * amount, declines through the payment row's secondary button and confirms the dialog.
 */
package com.cydador.android.ui.posts.details

import android.os.Looper
import android.view.View
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.herPadoqsPosts
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.posts.PostView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import java.time.Duration

/** A member's answer to a free event from its details: Bob's events in her padoq, each opened from its card. */
@RunWith(AppRunner::class)
class PostDetailsEventReplyTest : AnnSignedUp() {

    private var ann: String? = null

    @Before
    fun herPadoqWithBobsEvent() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        ann = token("ann@example.com", "secret-pass1")
        val bob = token("bob@example.com", "secret-pass2")
        createPadoq("knitting", "Knitting", ann)
        // An empty persona POST with Bob's token adds him to her padoq, so the events are his and
        // she answers them as another member.
        backend.Accounts.send("POST", "cydador/knitting/persona", backend.Accounts.JSON, "{}", bob)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Yarn fair\",\"type\":\"EVENT\"," +
            "\"structuredContent\":{\"start\":\"2027-03-06T10:00:00Z\",\"end\":\"2027-03-06T16:00:00Z\",\"currencyCode\":\"GBP\"}}", bob)
    }

    /** Her accept on the free event's details: the replacement counts her among its attendees. */
    @Test
    fun sheAcceptsAFreeEventFromItsDetails() {
        val host = answer { it.acceptButton }
        // The accept is sent asynchronously, so wait until the backend's attendee list is exactly
        // her alias.
        await(host) { guests("attendees") == listOf("ann") }
        assertEquals(listOf("ann"), guests("attendees"))
    }

    /** Her decline on the free event's details: the replacement counts her among its absentees. */
    @Test
    fun sheDeclinesAFreeEventFromItsDetails() {
        // On this free event's row, actionButton is the one that declines.
        val host = answer { it.actionButton }
        await(host) { guests("absentees") == listOf("ann") }
        assertEquals(listOf("ann"), guests("absentees"))
    }

    /** Bob's paid event: her decline on its details' payment row, confirmed, counts her among its absentees. */
    @Test
    fun sheDeclinesAPaidEventFromItsPaymentRow() {
        // Unlike Yarn fair, this event carries an amount of 800, and it is answered through the
        // details' payment actions container.
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Quiz night\",\"type\":\"EVENT\"," +
            "\"structuredContent\":{\"start\":\"2027-03-06T18:00:00Z\",\"end\":\"2027-03-06T22:00:00Z\",\"currencyCode\":\"GBP\",\"amount\":800}}",
            token("bob@example.com", "secret-pass2"))
        val host = herPadoqsPosts("Quiz night")
        var card: View = host.find("Quiz night")
        while (card !is PostView) card = card.parent as View
        card.performClick()
        // Safe casts keep the check false while another activity is current, until the payment
        // row's secondary button is shown.
        await(host) { (it.current() as? PostDetailsActivity)?.binding?.paymentActionsContainer?.secondaryButton?.isShown == true }
        val details = host.current() as PostDetailsActivity
        details.binding.paymentActionsContainer.secondaryButton.performClick()
        host.idle()
        // Declining asks for confirmation; its positive action is clicked by its string resource.
        host.click(details.getString(com.vitastudent.my.R.string.post_payment_request_decline_dialog_action_positive))
        await(host) { guests("absentees", "Quiz night") == listOf("ann") }
        assertEquals(listOf("ann"), guests("absentees", "Quiz night"))
    }

    /** The button so picked of the details' event row (not the card's event item, whose ids are the same). */
    private fun answer(button: (app.binding2.MultiLayoutBinding) -> View): start.AppHost {
        val host = herPadoqsPosts("Yarn fair")
        var card: View = host.find("Yarn fair")
        while (card !is PostView) card = card.parent as View
        card.performClick()
        // Wait until the chosen button on the details' event row is shown.
        await(host) { (it.current() as? PostDetailsActivity)?.let { d -> button(d.binding.eventActionsContainer).isShown } == true }
        // idleFor moves Robolectric's main looper clock on by one second, running the main-thread
        // tasks delayed up to then, before the button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        button((host.current() as PostDetailsActivity).binding.eventActionsContainer).performClick()
        host.idle()
        return host
    }

    /**
     * Parses all of the padoq's posts and takes the one post with this title; single throws if
     * none or several match. The chosen replySummary list is mapped to aliases, and a missing
     * summary or list gives an empty list. Example: after Ann accepts, guests("attendees") returns
     * ["ann"].
     */
    private fun guests(list: String, title: String = "Yarn fair"): List<String> =
        JsonParser.parseString(read("cydador/knitting/post", ann)).asJsonObject.getAsJsonArray("posts")
            .map { it.asJsonObject }.single { it.get("title").asString == title }
            .getAsJsonObject("replySummary")?.getAsJsonArray(list)?.map { it.asJsonObject.get("alias").asString } ?: emptyList()
}
