package com.cydador.android.ui.main.homefeed.notifications

import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.google.gson.JsonParser
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/** The notifications list from the home's Notifications tile: a row opens its post and is read; a read one is deleted. */
@RunWith(AppRunner::class)
class NotificationsTest : AnnSignedUp() {

    @Before
    fun bobsPadoqWithHisPost() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        val bob = token("bob@example.com", "secret-pass2")
        createPadoq("walkers", "Walkers", bob)
        backend.Accounts.send("POST", "cydador/walkers/persona", backend.Accounts.JSON, "{}", token("ann@example.com", "secret-pass1"))
        backend.Accounts.send("POST", "cydador/walkers/post", backend.Accounts.JSON, "{\"title\":\"Hill walk\",\"text\":\"Sunday at ten\"}", bob)
    }

    /** Ann opens the list and taps Bob's post's row, which opens the post; she comes back to the list. */
    private fun readBobsPost(): AppHost {
        val host = home()
        host.click("Notifications")
        await(host) { it.current() is NotificationsActivity && runCatching { it.find("bob posted: Hill walk") }.isSuccess }
        host.click("bob posted: Hill walk")
        await(host) { it.current() is PostDetailsActivity }
        host.back()
        await(host) { it.current() is NotificationsActivity && runCatching { it.find("Read (1)") }.isSuccess }
        return host
    }

    @Test
    fun tappingARowOpensItsPostAndMarksItRead() {
        val host = readBobsPost()
        host.find("Unread (0)")
    }

    @Test
    fun aReadNotificationIsDeletedWithALongPress() {
        val host = readBobsPost()
        host.click("Read (1)")
        await(host) { runCatching { it.find("bob posted: Hill walk") }.isSuccess }
        // A long press on her row, as a touch hands it to the row.
        var row = host.find("bob posted: Hill walk")
        while (!row.isLongClickable) row = row.parent as android.view.View
        row.performLongClick()
        await(host) { host.dialog() != null }
        host.click("Delete")
        await(host) { runCatching { it.find("Read (0)") }.isSuccess }
        host.find("Read (0)")
    }

    /** Bob's payment reminder reads as one in her list: its kind survives being stored. */
    @Test
    fun aPaymentReminderReadsAsOne() {
        val bob = token("bob@example.com", "secret-pass2")
        val post = JsonParser.parseString(backend.Accounts.send("POST", "cydador/walkers/post", backend.Accounts.JSON,
            "{\"title\":\"Kit fee\",\"text\":\"Five pounds\"}", bob)).asJsonObject
        backend.Accounts.send("POST", "cydador/walkers/post/${post.get("id").asString}/version/1/reminder", backend.Accounts.JSON,
            "{\"reminderType\":\"PAYMENT\"}", bob)
        val host = home()
        host.click("Notifications")
        await(host) { it.current() is NotificationsActivity && runCatching { it.find("bob reminds you of a payment: Kit fee") }.isSuccess }
        host.find("bob reminds you of a payment: Kit fee")
    }
}
