package com.cydador.android.features.calendar

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.model6.Destination
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.main.me.lanrara.notecreation.NoteActivity
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.google.gson.JsonParser
import com.vitastudent.my.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset

/** Calendars from the start: a padoq's lists its event and her own lists her reminder; a tapped row opens its post or note, and the list follows her edit. */
@RunWith(AppRunner::class)
class CalendarTest : AnnSignedUp() {

    /** The items of the calendar page on show (the day page first, the month page once its tab is picked). */
    private fun shownItems(host: AppHost): RecyclerView? = (host.current() as? FragmentActivity)?.supportFragmentManager?.fragments
        ?.firstOrNull { it.isResumed && it.view?.findViewById<RecyclerView>(R.id.rv_apc_items) != null }
        ?.view?.findViewById(R.id.rv_apc_items)

    @Test
    fun thePadoqsCalendarListsItsEventWhichOpensItsPost() {
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        val start = LocalDate.now(ZoneOffset.UTC).atTime(LocalTime.NOON).toInstant(ZoneOffset.UTC)
        val post = JsonParser.parseString(backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Wool swap\",\"text\":\"Bring spare wool\",\"type\":\"EVENT\",\"structuredContent\":" +
                "{\"start\":\"$start\",\"end\":\"${start.plusSeconds(3600)}\"}}", ann)).asJsonObject
        backend.BackendServer.addHomeTile("Knitting calendar", "CYDADOR_CALENDAR", "{\"cydadorName\":\"knitting\"}")
        val host = home()
        host.click("Knitting calendar")
        await(host) { it.current() is CydadorCalendarActivity && (shownItems(it)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(host.describe(), 1, shownItems(host)?.adapter?.itemCount)
        // Titled with the padoq's name.
        assertEquals("Knitting", (host.current() as CydadorCalendarActivity).supportActionBar?.title)
        shownItems(host)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await(host) { it.current() is PostDetailsActivity }
        // The details screen is asked for this post of this padoq (its link, from the event's URL).
        val opened = host.current()!!.intent.getParcelableExtra<Destination.ResolvedDestination>("arg.postwithpayment.configuration")!!
        assertEquals(listOf("knitting", post.get("id").asString, post.get("uri").asString), listOf(opened.title, opened.subtitle, opened.path))
        // It shows the free event (no currency set), not the error dialog.
        await(host) { runCatching { it.find("Bring spare wool") }.isSuccess }
        host.find("Bring spare wool")
    }

    @Test
    fun herCalendarListsHerReminderWhichOpensItsNote() {
        val ann = token("ann@example.com", "secret-pass1")
        // Due on the month's first day, which the month page always shows.
        val due = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).atTime(LocalTime.NOON).toInstant(ZoneOffset.UTC)
        backend.Accounts.send("POST", "current-user/note", backend.Accounts.JSON,
            "{\"text\":\"Water the plants\",\"type\":\"REMINDER\",\"expires\":\"$due\"}", ann)
        val host = home()
        host.click("Calendar")
        await(host) { it.current() is CydadorCalendarActivity && shownItems(it) != null }
        host.click("Period month")
        await(host) { (shownItems(it)?.adapter?.itemCount ?: 0) > 0 }
        host.find("Water the plants")
        shownItems(host)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await(host) { it.current() is NoteActivity && runCatching { it.find("Water the plants") }.isSuccess }
        host.find("Water the plants")
    }

    /** A reminder due during the month's last day is on the month page, as an event on that day is. */
    @Test
    fun herReminderDueOnTheMonthsLastDayIsListed() {
        val today = LocalDate.now()
        val due = today.withDayOfMonth(today.lengthOfMonth()).atTime(LocalTime.NOON).atZone(ZoneId.systemDefault()).toInstant()
        backend.Accounts.send("POST", "current-user/note", backend.Accounts.JSON,
            "{\"text\":\"Pay the rent\",\"type\":\"REMINDER\",\"expires\":\"$due\"}", token("ann@example.com", "secret-pass1"))
        val host = home()
        host.click("Calendar")
        await(host) { it.current() is CydadorCalendarActivity && shownItems(it) != null }
        host.click("Period month")
        await(host) { (shownItems(it)?.adapter?.itemCount ?: 0) > 0 }
        host.find("Pay the rent")
    }

    @Test
    fun herCalendarShowsHerReminderAsSheEditedIt() {
        val due = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).atTime(LocalTime.NOON).toInstant(ZoneOffset.UTC)
        backend.Accounts.send("POST", "current-user/note", backend.Accounts.JSON,
            "{\"text\":\"Water the plants\",\"type\":\"REMINDER\",\"expires\":\"$due\"}", token("ann@example.com", "secret-pass1"))
        val host = home()
        host.click("Calendar")
        await(host) { it.current() is CydadorCalendarActivity && shownItems(it) != null }
        host.click("Period month")
        await(host) { (shownItems(it)?.adapter?.itemCount ?: 0) > 0 }
        shownItems(host)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await(host) { it.current() is NoteActivity && runCatching { it.find("Water the plants") }.isSuccess }
        host.type("et_acn_text", "Water the ferns")
        host.click("btn_acn_submit")
        // Back on the calendar, the month's list shows the reminder as saved, not the month first loaded.
        await(host) { it.current() is CydadorCalendarActivity && runCatching { it.find("Water the ferns") }.isSuccess }
        host.find("Water the ferns")
    }
}
