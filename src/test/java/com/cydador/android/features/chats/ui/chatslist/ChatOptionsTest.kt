package com.cydador.android.features.chats.ui.chatslist

import app.chat.ChatDetailFragment
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.features.chats.ui.ChatActivity
import com.cydador.android.ui.createpost.CreatePostActivity
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.tile.MainTileActivity
import com.cydador.android.ui.createpost.PostDataViewModel
import com.cydador.android.ui.createpost.lastPost
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.recipients.RecipientsSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // What the app logs from here on: the adding ends by logging its success.
        val logged = java.util.concurrent.CopyOnWriteArrayList<String>()
        val logTree = object : timber.log.Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        }
        timber.log.Timber.plant(logTree)
        try {
            host.click("carl")
            host.click("tv_aprs_save")
            await(host) { member(carl) == true && logged.any { it.startsWith("Members added successfully") } }
        } finally {
            timber.log.Timber.uproot(logTree)
        }
        assertEquals(true, member(carl))
        assertTrue(logged.toString(), logged.any { it.startsWith("Members added successfully") })
    }

    @Test
    fun sheDeletesTheGroupChat() {
        val host = openChat("Walk crew")
        option(host, "Delete chat")
        await(host) { member(ann) == null }
        assertEquals(null, member(ann))
        assertEquals(null, tree.read(listOf("padoqs", "walkers", "users", ann, "chats", "c1")))
    }

    /** A group chat that Bob has left: her "Delete chat", confirmed, removes the chat itself from the tree. */
    @Test
    fun sheDeletesTheGroupChatBobLeft() {
        val host = home()
        bobStartsAChat("Hello all")
        tree.write(mapOf(listOf("padoqs", "walkers", "chats", "c1", "title") to "Walk crew",
            listOf("padoqs", "walkers", "chats", "c1", "members", bob) to null))
        host.click("Chats")
        await(host) { it.current() is ChatsListActivity && runCatching { it.find("messagingList/Hello all") }.isSuccess }
        host.click("messagingList/Hello all")
        await(host) { it.current() is ChatActivity && runCatching { it.find("chatSettings").hasOnClickListeners() }.getOrDefault(false) }
        option(host, "Delete chat")
        await(host) { runCatching { it.find("Delete group chat title") }.isSuccess }
        host.click("Delete chat")
        await(host) { tree.read(listOf("padoqs", "walkers", "chats", "c1")) == null }
        assertEquals(null, tree.read(listOf("padoqs", "walkers", "chats", "c1")))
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

/** A private chat's request to pay, where the deployment lets Walkers' members ask for money and enables its extras. */
@RunWith(AppRunner::class)
class ChatRequestPayTest : ChatsBase() {

    override fun deployment() {
        backend.BackendServer.setPadoqDetail("walkers", "permittedPostTypes", "[\"BASIC\",\"PAYMENT_RQ\"]")
        backend.BackendServer.setPadoqDetail("walkers", "displayOptions", "{\"options\":[\"EXTRAS_ENABLED\"]}")
        backend.BackendServer.setPadoqDetail("walkers", "allowPayments", "true")
        backend.BackendServer.setPadoqPaymentProvider("walkers", "MANGO_PAY")
    }

    /** In her private chat with Carl, "request pay" opens the composer as a payment request to him, which reaches the padoq. */
    @Test
    fun herRequestToPayFromTheChatGoesToCarl() {
        val carl = carlJoins()
        val host = home()
        // She has opened Walkers before: its details (its extras) are on her device.
        host.click("My groups")
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Walkers") }.isSuccess }
        host.click("Walkers")
        await(host) { it.current() is CydadorViewActivity }
        host.back()
        host.back()
        await(host) { it.current() is MainTileActivity }
        bobStartsAChat("Hello Ann", carl)
        tree.write(mapOf(listOf("padoqs", "walkers", "chats", "c1", "title") to ""))
        host.click("Chats")
        await(host) { it.current() is ChatsListActivity && runCatching { it.find("messagingList/Hello Ann") }.isSuccess }
        host.click("messagingList/Hello Ann")
        await(host) { it.current() is ChatActivity && runCatching { it.find("chatSettings").hasOnClickListeners() }.getOrDefault(false) }
        // The chat's payment options load when she has blocked it (Task2.done): she blocks it and opens it again.
        host.click("chatSettings")
        await(host) { host.dialog() != null && runCatching { it.find("Chat private block") }.isSuccess }
        host.click("Chat private block")
        await(host) { tree.read(listOf("padoqs", "walkers", "chats", "c1", "members", ann)) == false }
        if (host.current() is ChatActivity) host.back()
        await(host) { it.current() is ChatsListActivity && runCatching { it.find("messagingList/Hello Ann") }.isSuccess }
        host.click("messagingList/Hello Ann")
        // The chat tells her she has blocked it.
        await(host) { host.dialog() != null && runCatching { it.find("OK") }.isSuccess }
        host.click("OK")
        await(host) { it.current() is ChatActivity && runCatching { it.find("chatSettings").hasOnClickListeners() }.getOrDefault(false) }
        // The dialog lists "request pay" once her persona's post types and Carl's persona are loaded.
        val chat = (host.current() as ChatActivity).supportFragmentManager.fragments.firstNotNullOf { it as? ChatDetailFragment }.viewModel
        await(host) { chat.loadingPending && chat.userSettings != null && chat.showSpinner.value != null }
        // Her payment settings were read too (none on her device, so no "pay" item).
        assertEquals(false, chat.showSpinner.value)
        host.click("chatSettings")
        await(host) { host.dialog() != null && runCatching { it.find("Chat request pay") }.isSuccess }
        host.click("Chat request pay")
        await(host) { it.current() is CreatePostActivity && runCatching { it.find("currency_value") }.isSuccess }
        val composer = host.current() as CreatePostActivity
        assertEquals(listOf(carl), composer.viewModel.mutableMentions.value?.personas?.map { it.id })
        await(host) { composer.viewModel.currencyConfiguration.value is PostDataViewModel.CurrencyConfigurationState.CurrencyLoadedState }
        host.type("et_ccpm_message", "Your share of the minibus")
        host.click("currency_value")
        host.click("EUR")
        host.click("tv_acp_post")
        await(host) { it.current() !is CreatePostActivity }
        val post = lastPost(token("bob@example.com", "secret-pass2")!!)
        assertEquals(post.toString(), "PAYMENT_RQ", post.get("type").asString)
        assertEquals("[\"$carl\"]", post.get("recipientIds").toString())
    }
}
