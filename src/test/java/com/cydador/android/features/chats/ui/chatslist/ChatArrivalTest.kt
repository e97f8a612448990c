package com.cydador.android.features.chats.ui.chatslist

import com.cydador.android.features.chats.ui.ChatActivity
import com.cydador.android.ui.cydador.settings.yourprofile.CydadorDraneLioSettingsActivity
import com.cydador.android.ui.cydador.settings.yourprofile.bobsPersona
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.home
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner

/** Another member's message arrives in her open chat. */
@RunWith(AppRunner::class)
class ChatArrivalTest : ChatsBase() {

    /** With their chat open, Bob's device writes a new message as the app sends one: it shows without reopening the chat. */
    @Test
    fun bobsNewMessageShowsInHerOpenChat() {
        val host = home()
        bobStartsAChat("Hello Ann")
        host.click("Chats")
        await(host) { it.current() is ChatsListActivity && runCatching { it.find("messagingList/Hello Ann") }.isSuccess }
        host.click("messagingList/bob")
        await(host) { it.current() is ChatActivity && runCatching { it.find("chatList/Hello Ann") }.isSuccess }
        val message = mapOf("sender" to bob, "text" to "Are you coming?", "timestamp" to System.currentTimeMillis(), "version" to 1)
        tree.write(mapOf(
            listOf("padoqs", "walkers", "messages", "c1", "m2") to message,
            listOf("padoqs", "walkers", "chats", "c1", "lastMessage") to message + ("membersViewed" to mapOf(bob to true))))
        await(host) { runCatching { it.find("chatList/Are you coming?") }.isSuccess }
        host.find("chatList/Are you coming?")
    }
}

/** A chat opened from a member's persona. */
@RunWith(AppRunner::class)
class PersonaChatTest : ChatsBase() {

    /** From Bob's persona in Walkers, its message tab opens her chat with him; her text starts their chat in the tree. */
    @Test
    fun herMessageFromHisPersonaStartsAChatWithHim() {
        val host = bobsPersona("Walkers")
        await(host) { (it.current() as CydadorDraneLioSettingsActivity).viewModel.airportInfoMutableLiveData.value != null }
        host.pick("rv_acdls_tabs", 1)
        awaitChat(host, "bob")
        host.type("messageText", "Hi Bob")
        host.click("sendBtm")
        await(host) { chats().any { (it["lastMessage"] as? Map<*, *>)?.get("text") == "Hi Bob" } }
        val chat = chats().single()
        assertEquals(ann, (chat["lastMessage"] as Map<*, *>)["sender"])
        assertEquals(true, (chat["members"] as Map<*, *>)[bob])
    }
}
