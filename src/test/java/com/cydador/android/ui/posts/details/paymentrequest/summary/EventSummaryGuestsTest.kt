package com.cydador.android.ui.posts.details.paymentrequest.summary

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.booking2.SavedRequest
import app.booking2.SectionList
import app.cards.draft.CardDraft
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.home
import com.vitastudent.my.R
import eventsummary.guests.SummaryGuestsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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
        val summary = SectionList(
            listOf(SavedRequest("p-cleo", "Cleo", null, null, null)),
            listOf(SavedRequest("p-bob", "Bob", null, null, null))
        )
        host.start(
            Intent(host.current(), EventSummaryGuestsActivity::class.java)
                .putExtra("CYDADOR_MODEL", CardDraft(author = "knitting", title = "Knitting"))
                .putExtra("SUMMARY_MODEL", summary)
        )
        val screen = host.current() as EventSummaryGuestsActivity
        fun names(page: Int): List<String> {
            val fragment = screen.supportFragmentManager
                .findFragmentByTag("android:switcher:${R.id.vp_aesg_pager}:$page") as SummaryGuestsFragment? ?: return emptyList()
            val list = fragment.view?.findViewById<RecyclerView>(R.id.rv_fesg_guests) ?: return emptyList()
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_ipm_name)!!.text.toString() }
        }
        await(host) { names(0).isNotEmpty() && names(1).isNotEmpty() }
        host.find(screen.getString(R.string.post_event_summary_guests_list_tab_accepted))
        assertEquals(listOf("Cleo"), names(0))
        assertEquals(listOf("Bob"), names(1))
    }
}
