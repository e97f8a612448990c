package com.cydador.android.ui.main.me.lanrara

import android.os.Looper
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.main.me.lanrara.feed.LanraraFeedActivity
import com.cydador.android.ui.main.me.lanrara.notecreation.NoteActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import java.time.Duration

/** Her notes, from the start: the notes tile opens her notes, where she writes one and finds it listed with one made elsewhere. */
@RunWith(AppRunner::class)
class NotesTest {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
        backend.BackendServer.addHomeTile("Notes", "NOTES_REMINDERS", "{}")
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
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
        await(host) { it.current() is LanraraActivity && runCatching { it.find("1 lanrara note") }.isSuccess }
        host.find("1 lanrara note")
        // She adds another on her other device; the notes screen syncs it in when she comes back.
        backend.Accounts.send("POST", "current-user/note", backend.Accounts.JSON, "{\"text\":\"Call the yarn shop\",\"type\":\"BASIC\"}", token("ann@example.com", "secret-pass1"))
        host.back()
        // The tiles drop clicks that come too soon after their screen is back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("Notes")
        await(host) { it.current() is LanraraActivity && runCatching { it.find("2 lanrara note") }.isSuccess }
        host.find("2 lanrara note")
        host.click("All padoqs")
        await(host) { it.current() is LanraraFeedActivity && runCatching { it.find("Call the yarn shop") }.isSuccess }
        host.find("Buy more wool")
        host.find("Call the yarn shop")
    }

    @Test
    fun sheOpensANoteFromAllPadoqsEditsItAndDeletesIt() {
        val ann = token("ann@example.com", "secret-pass1")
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
        await(host) { !read("current-user/note", ann).contains("wool") }
        assertFalse(read("current-user/note", ann), read("current-user/note", ann).contains("wool"))
    }
}
