package com.cydador.android.ui.posts.details.paymentrequest.summary

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.booking2.SavedRequest
import app.booking2.SectionList
import app.cards.draft.CardDraft
import app.model6.PaymentSource
import com.cydador.android.features.chats.ui.ChatActivity
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.google.gson.JsonParser
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.home
import com.vitastudent.my.R
import eventsummary.guests.SummaryGuestsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/**
 * An event post's guest list, opened with the extras that the post details' guests button
 * (EventSummaryGuestsLambda) hands on: accepted guests on the first tab, declined ones on the second.
 */
@RunWith(AppRunner::class)
class EventSummaryGuestsTest {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    @Test
    fun theGuestListShowsAcceptedAndDeclinedGuestsOnTheirTabs() {
        val host = home()
        val screen = guests(host)
        await(host) { names(screen, 0).isNotEmpty() && names(screen, 1).isNotEmpty() }
        host.find(screen.getString(R.string.post_event_summary_guests_list_tab_accepted))
        assertEquals(listOf("Cleo"), names(screen, 0))
        assertEquals(listOf("Bob"), names(screen, 1))
    }

    /** A member taps the message button beside a guest: a chat opens from her persona in the padoq to that guest. */
    @Test
    fun theMessageButtonOpensAChatWithTheGuest() {
        createPadoq("knitting", "Knitting", token("ann@example.com", "secret-pass1"))
        val host = home()
        val screen = guests(host)
        await(host) { names(screen, 0).isNotEmpty() }
        rows(screen, 0)!!.getChildAt(0).findViewById<View>(R.id.iv_ipm_message)!!.performClick()
        await(host) { it.current() is ChatActivity }
        val chat = host.current()!!.intent.getParcelableExtra<PaymentSource.CardSource>("arg.chat.configuration")!!
        assertEquals("knitting", chat.primary)
        assertEquals(read("cydador/knitting/current-persona", token("ann@example.com", "secret-pass1")).let {
            JsonParser.parseString(it).asJsonObject.get("id").asString }, chat.secondary)
        assertEquals("p-cleo", chat.tertiary)
    }

    /** The guest list of an event in Ann's padoq "knitting": Cleo accepted, Bob declined. */
    private fun guests(host: AppHost): EventSummaryGuestsActivity {
        val summary = SectionList(
            listOf(SavedRequest("p-cleo", "Cleo", null, null, null)),
            listOf(SavedRequest("p-bob", "Bob", null, null, null))
        )
        host.start(
            Intent(host.current(), EventSummaryGuestsActivity::class.java)
                .putExtra("CYDADOR_MODEL", CardDraft(author = "knitting", title = "Knitting"))
                .putExtra("SUMMARY_MODEL", summary)
        )
        return host.current() as EventSummaryGuestsActivity
    }

    private fun rows(screen: EventSummaryGuestsActivity, page: Int): RecyclerView? {
        val fragment = screen.supportFragmentManager
            .findFragmentByTag("android:switcher:${R.id.vp_aesg_pager}:$page") as SummaryGuestsFragment?
        return fragment?.view?.findViewById(R.id.rv_fesg_guests)
    }

    private fun names(screen: EventSummaryGuestsActivity, page: Int): List<String> {
        val list = rows(screen, page) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_ipm_name)!!.text.toString() }
    }
}
