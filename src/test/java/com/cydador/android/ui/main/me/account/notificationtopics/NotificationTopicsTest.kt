/*
 * Checks that a notification topic switched off and saved stays off, both on the back end and when
 * the topics screen opens again. The test waits for the comments switch to load checked, taps it
 * off, saves, reads her topics from the back end, then reopens the screen and checks both
 * switches.
 */
package com.cydador.android.ui.main.me.account.notificationtopics

import android.os.Looper
import androidx.appcompat.widget.SwitchCompat
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.accountScreen
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import start.AppRunner

/** Notification topics from the account screen: one switched off and saved stays off. */
@RunWith(AppRunner::class)
class NotificationTopicsTest : AnnSignedUp() {

    @Test
    fun aTopicSwitchedOffStaysOffWhenTheScreenOpensAgain() {
        val host = accountScreen()
        host.click("notification_topics")
        // Waiting until the switch is checked shows her saved topics have loaded, so the tap below
        // turns it off rather than on.
        await(host) { it.current() is NotificationTopicsActivity && (runCatching { it.find("Comments on your posts") }.getOrNull() as? SwitchCompat)?.isChecked == true }
        host.click("Comments on your posts")
        host.click("save_button")
        await(host) { it.current() !is NotificationTopicsActivity }
        val topics = read("current-user/topic", token("ann@example.com", "secret-pass1"))
        // The regex matches only the compact JSON form, so the check fails if the comments topic
        // still has push set to true.
        assertFalse(topics, Regex("\"name\":\"COMMENTS\",\"push\":true").containsMatchIn(topics))
        // The rows drop clicks that come too soon after the screen shows again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("notification_topics")
        await(host) { it.current() is NotificationTopicsActivity && runCatching { it.find("New posts in your groups") }.isSuccess }
        assertTrue((host.find("New posts in your groups") as SwitchCompat).isChecked)
        assertFalse((host.find("Comments on your posts") as SwitchCompat).isChecked)
    }
}
