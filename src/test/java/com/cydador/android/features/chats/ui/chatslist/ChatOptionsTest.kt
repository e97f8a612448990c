package com.cydador.android.features.chats.ui.chatslist

import com.cydador.android.features.chats.ui.ChatActivity
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.recipients.RecipientsSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/** The chat's options (a group chat's and a private chat's) and her message's menu, from a chat that Bob started with her. */
@RunWith(AppRunner::class)
class ChatOptionsTest : ChatsBase() {

    /** Bob's chat with her titled [title] ("" for a private chat), opened from her chats list. */
    private fun openChat(title: String, sender: String = bob): AppHost {
        val host = home()
        bobStartsAChat("Hello all", sender)
        tree.write(mapOf(listOf("padoqs", "walkers", "chats", "c1", "title") to title))
        host.click("Chats")
        await(host) { it.current() is ChatsListActivity && runCatching { it.find("messagingList/Hello all") }.isSuccess }
        host.click("messagingList/Hello all")
        await(host) { it.current() is ChatActivity && runCatching { it.find("chatSettings").hasOnClickListeners() }.getOrDefault(false) }
        return host
    }

    /** The chat's options, then its item [item]. */
    private fun option(host: AppHost, item: String) {
        host.click("chatSettings")
        await(host) { host.dialog() != null && runCatching { it.find(item) }.isSuccess }
        host.click(item)
    }

    private fun member(persona: String) = tree.read(listOf("padoqs", "walkers", "chats", "c1", "members", persona))

    @Test
    fun sheAddsCarlToTheGroupChat() {
        val carl = carlJoins()
        val host = openChat("Walk crew")
        option(host, "Recipient list")
        await(host) { it.current() is RecipientsSelectionActivity && runCatching { it.find("carl") }.isSuccess }
        host.click("carl")
        host.click("tv_aprs_save")
        await(host) { member(carl) == true }
        assertEquals(true, member(carl))
    }

    @Test
    fun sheDeletesTheGroupChat() {
        val host = openChat("Walk crew")
        option(host, "Delete chat")
        await(host) { member(ann) == null }
        assertEquals(null, member(ann))
        assertEquals(null, tree.read(listOf("padoqs", "walkers", "users", ann, "chats", "c1")))
    }

    /** Carl, not the padoq's admin (an admin can't be blocked), in a private chat with her: Block. */
    @Test
    fun sheBlocksCarlInTheirPrivateChat() {
        val carl = carlJoins()
        val host = openChat("", carl)
        option(host, "Chat private block")
        await(host) { member(ann) == false }
        assertEquals(false, member(ann))
    }

    @Test
    fun sheLeavesTheirPrivateChat() {
        val host = openChat("")
        option(host, "Chat leave")
        await(host) { member(ann) == null }
        assertEquals(null, tree.read(listOf("padoqs", "walkers", "users", ann, "chats", "c1")))
    }

    /** Her own message, long pressed, then [item] of its menu. */
    private fun herMessage(item: String): AppHost {
        val host = openChat("Walk crew")
        host.type("messageText", "Hi all")
        host.click("sendBtm")
        await(host) { runCatching { it.find("chatList/Hi all") }.isSuccess }
        var row = host.find("chatList/Hi all")
        while (row.id != com.vitastudent.my.R.id.ll_imm_parent) row = row.parent as android.view.View
        row.performLongClick()
        await(host) { host.dialog() != null && runCatching { it.find(item) }.isSuccess }
        host.click(item)
        return host
    }

    /** The path of her message's [field] in the tree. */
    private fun hers(vararg field: String): Any? {
        val id = (tree.read(listOf("padoqs", "walkers", "messages", "c1")) as Map<*, *>).keys.single { it != "m1" } as String
        return tree.read(listOf("padoqs", "walkers", "messages", "c1", id) + field)
    }

    @Test
    fun sheHidesHerMessage() {
        val host = herMessage("Message hide action")
        await(host) { hers("hidden", ann) == true }
        assertEquals(true, hers("hidden", ann))
    }

    @Test
    fun sheDeletesHerMessage() {
        val host = herMessage("Message delete action")
        await(host) { hers("status", "type") == "DELETED" }
        assertEquals("DELETED", hers("status", "type"))
    }
}
