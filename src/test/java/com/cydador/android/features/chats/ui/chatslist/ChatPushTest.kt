package com.cydador.android.features.chats.ui.chatslist

import android.app.Notification
import android.app.NotificationManager
import com.cydador.android.features.chats.ui.ChatActivity
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.home
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/** Chat pushes: the replacement pushes another member's new chat message to her device, which shows it and opens the chat. */
@RunWith(AppRunner::class)
class ChatPushTest : ChatsBase() {

    @Test
    fun bobsMessageIsPushedShownAndOpensTheChat() {
        val host = home()
        // Her device gives its push token to her padoq's chats (users/<persona>/devices) once it watches them.
        await(host) { tree.read(listOf("padoqs", "walkers", "users", ann, "devices")) != null }
        bobStartsAChat("Hello Ann")
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        val shown = { notifications.allNotifications.filter { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.contains("Hello Ann") == true } }
        await(host) { shown().isNotEmpty() }
        assertTrue(shown().isNotEmpty())
        // Tapped, as the host sends the notification's intent.
        host.start(shadowOf(shown().first().contentIntent).savedIntent)
        await(host) { it.current() is ChatActivity && runCatching { it.find("chatList/Hello Ann") }.isSuccess }
        host.find("chatList/Hello Ann")
    }
}
