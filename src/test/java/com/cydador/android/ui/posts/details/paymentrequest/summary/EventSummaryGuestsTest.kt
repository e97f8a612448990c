/*
 * Drives the event guest list end to end. guests() seeds the backend with a padoq "knitting", an
 * event post in it and two members who reply ACCEPT and REJECT, then opens the post's details and
 * taps their footer until the guest screen is on top. The tests read each tab through rows(),
 * which finds the pager's fragment by tag and takes its RecyclerView, and through names(), which
 * turns the laid-out rows into their name texts. The chat test follows a row's message button to
 * ChatActivity and checks the chat's arguments against personas read back from the backend.
 */
package com.cydador.android.ui.posts.details.paymentrequest.summary

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model6.PaymentSource
import com.cydador.android.features.chats.ui.ChatActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.google.gson.JsonParser
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import com.cydador.android.ui.posts.details.openDetails
import com.vitastudent.my.R
import eventsummary.guests.SummaryGuestsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.AppRunner
import java.time.Duration

/**
 * An event post's guest list, opened from her event's details (their footer, EventSummaryGuestsLambda):
 * accepted guests on the first tab, declined ones on the second.
 */
@RunWith(AppRunner::class)
class EventSummaryGuestsTest : AnnSignedUp() {

    @Test
    fun theGuestListShowsAcceptedAndDeclinedGuestsOnTheirTabs() {
        val (host, screen) = guests()
        // Both tabs must have rows before anything is compared; names() returns an empty list
        // while a tab's fragment or view is not built yet.
        await(host) { names(screen, 0).isNotEmpty() && names(screen, 1).isNotEmpty() }
        // find fails the test when no view carries the accepted tab's title, so this checks that
        // the tab strip is shown.
        host.find(screen.getString(R.string.post_event_summary_guests_list_tab_accepted))
        // Page 0 holds the ACCEPT reply (cleo) and page 1 the REJECT reply (bob), as seeded in
        // guests().
        assertEquals(listOf("cleo"), names(screen, 0))
        assertEquals(listOf("bob"), names(screen, 1))
    }

    /** A member taps the message button beside a guest: a chat opens from her persona in the padoq to that guest. */
    @Test
    fun theMessageButtonOpensAChatWithTheGuest() {
        val (host, screen) = guests()
        await(host) { names(screen, 0).isNotEmpty() }
        // Only cleo accepted, so child 0 of the accepted tab is her row, and its message button is
        // clicked.
        rows(screen, 0)!!.getChildAt(0).findViewById<View>(R.id.iv_ipm_message)!!.performClick()
        await(host) { it.current() is ChatActivity }
        // The chat screen's arguments arrive as a parcelable under "arg.chat.configuration"; the
        // assertions use its primary, secondary and tertiary fields.
        val chat = host.current()!!.intent.getParcelableExtra<PaymentSource.CardSource>("arg.chat.configuration")!!
        assertEquals("knitting", chat.primary)
        // The expected ids come from each account's "current-persona" in the padoq: secondary must
        // be the viewer's persona and tertiary cleo's, the guest being messaged.
        assertEquals(read("cydador/knitting/current-persona", token("ann@example.com", "secret-pass1")).let {
            JsonParser.parseString(it).asJsonObject.get("id").asString }, chat.secondary)
        assertEquals(read("cydador/knitting/current-persona", token("cleo@example.com", "secret-pass2")).let {
            JsonParser.parseString(it).asJsonObject.get("id").asString }, chat.tertiary)
    }

    /** The guest list of her event in her padoq "knitting" (Cleo accepted, Bob declined), from its details' footer. */
    private fun guests(): Pair<AppHost, EventSummaryGuestsActivity> {
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        // The event needs start, end and currencyCode in its structuredContent; the response's id
        // and version build each reply's URL below.
        val post = JsonParser.parseString(backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Yarn fair\",\"type\":\"EVENT\",\"structuredContent\":{\"start\":\"2027-03-06T10:00:00Z\"," +
            "\"end\":\"2027-03-06T16:00:00Z\",\"currencyCode\":\"GBP\"}}", ann)).asJsonObject
        // Each guest signs up, takes a persona in the padoq (POST persona with "{}"), and only
        // then replies to that exact post version.
        for ((name, response) in listOf("cleo" to "ACCEPT", "bob" to "REJECT")) {
            backend.Accounts.signUp("$name@example.com", name, "secret-pass2")
            val guest = token("$name@example.com", "secret-pass2")
            backend.Accounts.send("POST", "cydador/knitting/persona", backend.Accounts.JSON, "{}", guest)
            backend.Accounts.send("POST", "cydador/knitting/post/${post.get("id").asString}/version/${post.get("version").asInt}/reply",
                backend.Accounts.JSON, "{\"action\":{\"response\":\"$response\"}}", guest)
        }
        val host = openDetails("Yarn fair")
        // The details screen's view model and binding are read directly, so the cast must hold
        // once openDetails returns.
        val details = host.current() as PostDetailsActivity
        // The details fetch the post again (its reply summary, which the padoq's list does not carry).
        await(host) { (details.viewModel.configurationLiveData.value as? PostDetailsViewModel.ConfigurationState.Loaded)
            ?.booking?.details?.sections != null }
        // Each poll idles the main looper for a second and, while the guest screen is not on top,
        // clicks the footer and yields false, so the tap repeats until it takes effect.
        await(host) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); it.current() is EventSummaryGuestsActivity ||
            false.also { _ -> details.binding.footerView.performClick() } }
        return host to host.current() as EventSummaryGuestsActivity
    }

    /**
     * The tag "android:switcher:<pager id>:<page>" is how a FragmentPagerAdapter names its
     * fragments, so page 0 is the first tab; null means that fragment or its view does not exist
     * yet.
     */
    private fun rows(screen: EventSummaryGuestsActivity, page: Int): RecyclerView? {
        val fragment = screen.supportFragmentManager
            .findFragmentByTag("android:switcher:${R.id.vp_aesg_pager}:$page") as SummaryGuestsFragment?
        return fragment?.view?.findViewById(R.id.rv_fesg_guests)
    }

    /**
     * Reads only the rows the RecyclerView currently has as child views, in layout order, each by
     * its tv_ipm_name text.
     */
    private fun names(screen: EventSummaryGuestsActivity, page: Int): List<String> {
        val list = rows(screen, page) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_ipm_name)!!.text.toString() }
    }
}
