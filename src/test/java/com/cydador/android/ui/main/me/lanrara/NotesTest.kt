/*
 * Exercises her notes end to end: creating, syncing, editing and deleting notes, scheduling a
 * reminder alarm that comes back after a reboot, and tying a note to a padoq. Each test starts Ann
 * on the tile home, opens the Notes tile that the back end adds, and checks the result on screen
 * and through the back end's current-user/note endpoint. Notes made elsewhere are posted straight
 * to the back end with her token. await returns without failing, so each assertion after a wait is
 * what reports a timeout.
 */
package com.cydador.android.ui.main.me.lanrara

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.pickPadoq
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.main.me.lanrara.feed.LanraraFeedActivity
import com.cydador.android.ui.main.me.lanrara.notecreation.NoteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.google.gson.JsonParser
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppRunner
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

/** Her notes, from the start: the notes tile opens her notes, where she writes one and finds it listed with one made elsewhere. */
@RunWith(AppRunner::class)
class NotesTest : AnnSignedUp() {

    @Before
    fun addTheNotesTile() {
        // JUnit runs the superclass's @Before first, so the back end is already started and Ann
        // signed up when the tile is added; it must exist before home() loads her tiles.
        backend.BackendServer.addHomeTile("Notes", "NOTES_REMINDERS", "{}")
    }

    @Test
    fun sheOpensHerNotesAndSeesTheNoteSheMade() {
        val host = home()
        host.click("Notes")
        // The options menu shows the note item once her settings are in.
        await(host) { (it.current() as? LanraraActivity)?.noteVisible == true }
        host.menu("note")
        await(host) { it.current() is NoteActivity }
        host.type("et_acn_text", "Buy more wool")
        host.click("btn_acn_submit")
        // The count label reads one note once the new note is saved and she is back on the notes
        // screen.
        await(host) { it.current() is LanraraActivity && runCatching { it.find("1 lanrara note") }.isSuccess }
        host.find("1 lanrara note")
        // She adds another on her other device; the notes screen syncs it in when she comes back.
        backend.Accounts.send("POST", "current-user/note", backend.Accounts.JSON, "{\"text\":\"Call the yarn shop\",\"type\":\"BASIC\"}", token("ann@example.com", "secret-pass1"))
        host.back()
        // The tiles drop clicks that come too soon after their screen is back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("Notes")
        // The count reaching two shows the screen synced in the note posted on the back end.
        await(host) { it.current() is LanraraActivity && runCatching { it.find("2 lanrara note") }.isSuccess }
        host.find("2 lanrara note")
        host.click("All padoqs")
        // The All padoqs feed must list both her note and the one made elsewhere.
        await(host) { it.current() is LanraraFeedActivity && runCatching { it.find("Call the yarn shop") }.isSuccess }
        host.find("Buy more wool")
        host.find("Call the yarn shop")
    }

    @Test
    fun sheOpensANoteFromAllPadoqsEditsItAndDeletesIt() {
        val ann = token("ann@example.com", "secret-pass1")
        // Posted before home(), so the first sync on opening Notes already brings it in.
        backend.Accounts.send("POST", "current-user/note", backend.Accounts.JSON, "{\"text\":\"Buy more wool\",\"type\":\"BASIC\"}", ann)
        val host = home()
        host.click("Notes")
        await(host) { it.current() is LanraraActivity && runCatching { it.find("1 lanrara note") }.isSuccess }
        host.click("All padoqs")
        await(host) { it.current() is LanraraFeedActivity && runCatching { it.find("Buy more wool") }.isSuccess }
        host.click("Buy more wool")
        await(host) { it.current() is NoteActivity && runCatching { it.find("Buy more wool") }.isSuccess }
        host.type("et_acn_text", "Buy more wool and needles")
        host.click("btn_acn_submit")
        await(host) { it.current() is LanraraFeedActivity && runCatching { it.find("Buy more wool and needles") }.isSuccess }
        assertTrue(read("current-user/note", ann), read("current-user/note", ann).contains("Buy more wool and needles"))
        // Ticking the row deletes the note on the replacement.
        host.click("hc_in_remove")
        // Polls the back end until no note text remains, since both the old and the edited texts
        // contain wool.
        await(host) { !read("current-user/note", ann).contains("wool") }
        assertFalse(read("current-user/note", ann), read("current-user/note", ann).contains("wool"))
    }

    @Test
    fun herReminderForTomorrowFiresItsNotificationAndIsSetAgainAfterAReboot() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarms = shadowOf(manager)
        val host = home()
        host.click("Notes")
        await(host) { (it.current() as? LanraraActivity)?.noteVisible == true }
        host.menu("reminder")
        await(host) { it.current() is NoteActivity }
        host.type("et_acn_text", "Return the library books")
        // Tomorrow at 10:00: the day on the date picker, then the time on the time picker that follows.
        val tomorrow = LocalDate.now().plusDays(1)
        host.click("iil_acn_date")
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months run from 0 to 11, so the month value from LocalDate is lowered by one.
        date.updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.idle()
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(10, 0)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.idle()
        host.click("btn_acn_submit")
        // The due moment in wall-clock epoch milliseconds, in the device's time zone.
        val due = tomorrow.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        await(host) { alarms.peekNextScheduledAlarm() != null }
        // The check below compares time left until due on both clocks: for a due time 25 hours
        // away, triggerAtTime must sit about 90 000 000 ms past elapsedRealtime, with one minute
        // of slack.
        val alarm = alarms.peekNextScheduledAlarm()!!
        // The alarm is set on the elapsed-realtime clock.
        assertEquals((due - System.currentTimeMillis()).toDouble(), (alarm.triggerAtTime - SystemClock.elapsedRealtime()).toDouble(), 60_000.0)
        // Its time comes: the alarm's broadcast posts her reminder's notification.
        alarms.fireAlarm(alarm)
        // Idling the main looper lets the fired broadcast's receiver post the notification before
        // the count is read.
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals(1, notifications.allNotifications.size)
        // A reboot clears the alarms; once booted, the app sets her reminder again.
        manager.cancel(alarm.operation!!)
        // With the alarm cancelled no alarm may remain, so the one found next can only come from
        // the boot handling.
        assertNull(alarms.peekNextScheduledAlarm())
        // setPackage makes the broadcast explicit to the app, so its boot receiver gets it.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        await(host) { alarms.peekNextScheduledAlarm() != null }
        // The rescheduled alarm must keep the same due time, checked with the same one-minute
        // tolerance.
        assertEquals((due - System.currentTimeMillis()).toDouble(),
            (alarms.peekNextScheduledAlarm()!!.triggerAtTime - SystemClock.elapsedRealtime()).toDouble(), 60_000.0)
    }

    @Test
    fun sheTiesANewNoteToHerPadoq() {
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        val host = home()
        host.click("Notes")
        await(host) { (it.current() as? LanraraActivity)?.noteVisible == true }
        host.menu("note")
        await(host) { it.current() is NoteActivity }
        // The editor's padoq row drops clicks that come too soon after the screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("tv_acn_title")
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Knitting") }.isSuccess }
        // pickPadoq retries the tap, because the selection list can be rebuilt when her padoqs
        // sync.
        pickPadoq(host, "Knitting")
        await(host) { it.current() is NoteActivity && (it.find("tv_acn_title") as TextView).text.toString() == "Knitting" }
        host.type("et_acn_text", "Bring the pattern")
        host.click("btn_acn_submit")
        await(host) { read("current-user/note", ann).contains("Bring the pattern") }
        // single() fails unless exactly one note exists, so no other note may have been made.
        val note = JsonParser.parseString(read("current-user/note", ann)).asJsonObject.getAsJsonArray("notes").single().asJsonObject
        // The note refers to the padoq by its name, knitting, not by its title.
        assertEquals(note.toString(), "knitting", note.get("cydadorName")?.asString)
        // Back on her notes, her padoq has its row, which opens that padoq's notes.
        await(host) { it.current() is LanraraActivity && runCatching { it.find("Knitting") }.isSuccess }
        host.click("Knitting")
        await(host) { it.current() is LanraraFeedActivity && runCatching { it.find("Bring the pattern") }.isSuccess }
        // Opened from a padoq row, the feed must be in SINGLE_CYDADOR mode, read from the MODE
        // extra of its intent.
        assertEquals(LanraraFeedActivity.Mode.SINGLE_CYDADOR, host.current()!!.intent.getSerializableExtra("MODE"))
    }
}
