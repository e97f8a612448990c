/*
 * Drives room booking end to end against the backend. Each test creates the padoq "hall", joins a
 * second account to it as a member or an admin, and uses openMusicRoom to set booking rules and
 * one room before opening that room's slots. Every outcome is checked twice: on screen, and
 * through the padoq's posts read back from the backend, where a booking appears as an EVENT post
 * whose recipients are the room and the booked persona, and whose status becomes CANCELLED after a
 * cancel. The tests cover a member who books and cancels, a cancel raced against a change of day,
 * and an admin booking for one member or for two.
 */
package com.cydador.android.features.maintenance.actions.booking

import com.cydador.android.features.maintenance.welrorel.WelroRelActivity
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.recipients.RecipientsSelectionActivity
import com.cydador.android.core.ui.widgets.personadisplay.BasicPersonaForDisplayActivity
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.openActionCentre
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.main.me.account.read
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import java.time.Instant
import start.AppHost
import start.AppRunner

/** Room booking from the start: padoq view -> action centre -> room booking (the padoq's booking rules and rooms) -> a slot booked. */
@RunWith(AppRunner::class)
class BookingTest : AnnSignedUp() {

    /**
     * Runs before each test, because every test needs a second account that either owns the padoq
     * or joins it.
     */
    @Before
    fun signUpBob() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
    }

    @Test
    fun aMemberBooksAnHourOfTheRoomFromTheActionCentre() {
        // Bob's token creates the padoq, which makes him its admin and her a plain member, so her
        // booking asks for no recipient.
        createPadoq("hall", "Hall residents", token("bob@example.com", "secret-pass2"))
        backend.Accounts.send("POST", "cydador/hall/persona", backend.Accounts.JSON, "{}", token("ann@example.com", "secret-pass1"))
        // An allowance of 4 hours per day, so her one-hour booking stays within it.
        val host = openMusicRoom("[{\"allowance\":4,\"allowanceUnit\":\"HOURS\",\"period\":1,\"periodUnits\":\"DAYS\"}]")
        // Keeps the slot list's fragment so its adapter and view model can be read directly while
        // the screens change.
        val slots = (host.current() as BookingActivity).supportFragmentManager.fragments
            .filterIsInstance<app.booking.BookingManagementFragment>().first()
        // Waits until slots have actually loaded, not just until the activity is up.
        await(host) { (slots.adapter?.itemCount ?: 0) > 0 && runCatching { it.find("Booking book action") }.isSuccess }
        host.click("Booking book action")
        // Booking is asynchronous: waits until the view model's state class is named Booked, then
        // idles so the row can redraw with its cancel action.
        await(host) { slots.viewModel.bookingState.value?.javaClass?.simpleName == "Booked" }
        host.idle()
        // Her slot now offers cancelling, and the replacement holds the booking: an hour's event for the room and her.
        host.find("Booking cancel action")
        // single() fails the test unless the backend holds exactly one post.
        val event = JsonParser.parseString(read("cydador/hall/post/", token("bob@example.com", "secret-pass2")))
            .asJsonObject.getAsJsonArray("posts").single().asJsonObject
        assertEquals("EVENT", event.get("type").asString)
        // Order matters: the room's id comes first, then hers.
        assertEquals(listOf("music-room", "ann"), event.getAsJsonArray("recipientIds").map { it.asString })
        val content = event.getAsJsonObject("structuredContent")
        // Example: a 10:00 start and an 11:00 end give 3600 seconds, one hour, inside the rule's 1
        // to 3 hours.
        assertEquals(3_600L, Duration.between(Instant.parse(content.get("start").asString), Instant.parse(content.get("end").asString)).seconds)
        // Opened again, the room's day (its calendar on the replacement) shows the slot as hers.
        host.click("ib_ab_close")
        // Closing returns to the padoq view, so the booking screen below is opened from scratch.
        await(host) { it.current() is CydadorViewActivity && runCatching { it.find("Padoq view tab action centre") }.isSuccess }
        host.click("Padoq view tab action centre")
        await(host) { it.current() is WelroRelActivity && runCatching { it.find("Room booking action") }.isSuccess }
        host.click("Room booking action")
        await(host) { it.current() is BookingActivity && runCatching { it.find("Music room") }.isSuccess }
        host.click("Music room")
        await(host) { runCatching { it.find("Booking cancel action") }.isSuccess }
        // The booked row names the member it is booked for.
        assertEquals("ann", (host.find("tv_ibs_booked_name") as android.widget.TextView).text.toString())
        // She cancels her slot (job 8): the replacement's event is CANCELLED.
        host.click("Booking cancel action")
        // Waits on the raw JSON text before parsing it, since the cancel reaches the backend
        // asynchronously.
        await(host) { read("cydador/hall/post/", token("bob@example.com", "secret-pass2")).contains("\"CANCELLED\"") }
        assertEquals("CANCELLED", JsonParser.parseString(read("cydador/hall/post/", token("bob@example.com", "secret-pass2")))
            .asJsonObject.getAsJsonArray("posts").single().asJsonObject.get("status").asString)
    }

    /** She cancels her hour and moves on to the next day before the cancellation is answered: the next day's slots stay shown. */
    @Test
    fun herCancellationAnsweredOnAnotherDayLeavesThatDaysSlots() {
        createPadoq("hall", "Hall residents", token("bob@example.com", "secret-pass2"))
        backend.Accounts.send("POST", "cydador/hall/persona", backend.Accounts.JSON, "{}", token("ann@example.com", "secret-pass1"))
        // The default quantity "[]" sets no allowances.
        val host = openMusicRoom()
        val slots = (host.current() as BookingActivity).supportFragmentManager.fragments
            .filterIsInstance<app.booking.BookingManagementFragment>().first()
        await(host) { (slots.adapter?.itemCount ?: 0) > 0 && runCatching { it.find("Booking book action") }.isSuccess }
        host.click("Booking book action")
        await(host) { runCatching { it.find("Booking cancel action") }.isSuccess }
        // The next day's slots (the date strip swiped to it), then hers again: both days are on the device now.
        val dates = host.find("hds_fbm_dates") as androidx.recyclerview.widget.RecyclerView
        // Scrolls, then idles, so the date item is bound before findViewHolderForAdapterPosition,
        // which returns null for a position that is not bound.
        dates.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dates.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Day 1 has slots but no cancel action, because her booking is on day 0.
        await(host) { runCatching { it.find("Booking cancel action") }.isFailure && (slots.adapter?.itemCount ?: 0) > 0 }
        dates.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dates.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await(host) { runCatching { it.find("Booking cancel action") }.isSuccess }
        // She cancels, and taps the next day at once.
        dates.scrollToPosition(1)
        // Scrolls ahead of time so that day 1's holder is ready for the tap straight after the
        // cancel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // No idle between the cancel and the day tap, so the cancel's answer comes back after the
        // shown day has changed.
        host.find("Booking cancel action").performClick()
        dates.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        await(host) { read("cydador/hall/post/", token("bob@example.com", "secret-pass2")).contains("\"CANCELLED\"") }
        // Lets the late answer to the cancel be handled before the screen is checked.
        host.idle()
        assertEquals("CANCELLED", JsonParser.parseString(read("cydador/hall/post/", token("bob@example.com", "secret-pass2")))
            .asJsonObject.getAsJsonArray("posts").single().asJsonObject.get("status").asString)
        // Still on the booking screen, and day 1 still offers a book action after that late
        // answer.
        assertEquals(host.describe(), BookingActivity::class.java, host.current()!!.javaClass)
        host.find("Booking book action")
    }

    @Test
    fun anAdminBooksAnHourOfTheRoomForAMemberShePicks() {
        // Here she creates the padoq, so she is its admin and Bob is a member.
        createPadoq("hall", "Hall residents", token("ann@example.com", "secret-pass1"))
        backend.Accounts.send("POST", "cydador/hall/persona", backend.Accounts.JSON, "{}", token("bob@example.com", "secret-pass2"))
        val host = openMusicRoom()
        await(host) { runCatching { it.find("Booking book action") }.isSuccess }
        // She is the padoq's admin: the slot asks whom she books it for (job 7), and she picks Bob.
        host.click("Booking book action")
        await(host) { it.current() is RecipientsSelectionActivity && runCatching { it.find("bob") }.isSuccess }
        assertEquals(RecipientsSelectionActivity::class.java, host.current()!!.javaClass)
        host.click("bob")
        host.click("tv_aprs_save")
        // Read with her own token, as the admin who made the booking.
        await(host) { read("cydador/hall/post/", token("ann@example.com", "secret-pass1")).contains("\"EVENT\"") }
        val event = JsonParser.parseString(read("cydador/hall/post/", token("ann@example.com", "secret-pass1")))
            .asJsonObject.getAsJsonArray("posts").single().asJsonObject
        // Recipients are the room first, then the member she picked.
        assertEquals(listOf("music-room", "bob"), event.getAsJsonArray("recipientIds").map { it.asString })
    }

    @Test
    fun theAdminsSlotBookedForTwoMembersListsThem() {
        // A third account signs up here and joins below, so two members can be picked.
        backend.Accounts.signUp("cat@example.com", "cat", "secret-pass3")
        createPadoq("hall", "Hall residents", token("ann@example.com", "secret-pass1"))
        backend.Accounts.send("POST", "cydador/hall/persona", backend.Accounts.JSON, "{}", token("bob@example.com", "secret-pass2"))
        backend.Accounts.send("POST", "cydador/hall/persona", backend.Accounts.JSON, "{}", token("cat@example.com", "secret-pass3"))
        val host = openMusicRoom()
        await(host) { runCatching { it.find("Booking book action") }.isSuccess }
        host.click("Booking book action")
        // Waits for the second member to be listed too, before either one is picked.
        await(host) { it.current() is RecipientsSelectionActivity && runCatching { it.find("cat") }.isSuccess }
        // Both picks go into a single save, which makes one booking for two members.
        host.click("bob")
        host.click("cat")
        host.click("tv_aprs_save")
        // The slot booked for both shows the first and a count; the row opens the list of both.
        await(host) { it.current() is BookingActivity && runCatching { it.find("tv_ibs_booked_name") }.isSuccess }
        // Climbs from the name view to the RecyclerView's direct child, the slot row.
        var row = host.find("tv_ibs_booked_name")
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as android.view.View
        // Lets pending main-thread work run before the row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        // The list opened from the row must show both booked members.
        await(host) { it.current() is BasicPersonaForDisplayActivity && runCatching { it.find("cat") }.isSuccess }
        host.find("bob")
        host.find("cat")
    }

    /** The hall's rooms bookable on the replacement ([quantity] its allowances), opened from the action centre on the Music room. */
    private fun openMusicRoom(quantity: String = "[]"): AppHost {
        // The action centre is enabled and the padoq marked verified, both set before home() is
        // called.
        backend.BackendServer.setPadoqAttributes("hall", "{\"welroRelEnabled\":true}")
        backend.BackendServer.setPadoqDetail("hall", "verified", "true")
        // Slots run from 1 to 3 hours; quantity is spliced in as raw text, so it must be a valid
        // JSON array.
        backend.BackendServer.setPadoqBookingInfo("hall", "{\"appointmentsDisabled\":false,\"bookingRestrictions\":{\"slot\":" +
                "{\"minDuration\":1,\"maxDuration\":3,\"units\":\"HOURS\"},\"quantity\":$quantity}}")
        // One room; its id "music-room" is the first recipient of every booking event.
        backend.BackendServer.addPadoqRoom("hall", "music-room", "Music room")
        val host = home()
        openActionCentre(host, "Hall residents")
        await(host) { it.current() is WelroRelActivity && runCatching { it.find("Room booking action") }.isSuccess }
        host.click("Room booking action")
        // The room list (the padoq's calendar personas) is the first page; picking the room opens its day of slots.
        await(host) { runCatching { it.find("Music room") }.isSuccess }
        // Returns straight after the click without waiting; each caller waits for the slots or the
        // book action itself.
        host.click("Music room")
        return host
    }
}
