package com.cydador.android.features.chats.ui.chatslist

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.mediapicker.MediaPickerActivity
import com.cydador.android.features.chats.ui.ChatActivity
import com.cydador.android.ui.createpost.ComposerTest
import com.cydador.android.ui.cydador.settings.fromTheMenu
import com.cydador.android.ui.cydador.settings.members.SyriTorListActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.google.firebase.database.MemoryTree
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.AppRunner
import java.time.Duration

/** Ann and Bob in their padoq Walkers, a deployment's chats tile, and the Realtime Database stand-in's tree of their chats. */
abstract class ChatsBase : AnnSignedUp() {
    protected lateinit var ann: String
    protected lateinit var bob: String
    protected val tree get() = MemoryTree.forUrl(appcore.App.c().c.c!!)

    @Before
    fun theirPadoqAndTheChatsTile() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        val bobToken = token("bob@example.com", "secret-pass2")
        val annToken = token("ann@example.com", "secret-pass1")
        createPadoq("walkers", "Walkers", bobToken)
        deployment()
        backend.Accounts.send("POST", "cydador/walkers/persona", backend.Accounts.JSON, "{}", annToken)
        ann = JsonParser.parseString(read("cydador/walkers/current-persona", annToken)).asJsonObject.get("id").asString
        bob = JsonParser.parseString(read("cydador/walkers/current-persona", bobToken)).asJsonObject.get("id").asString
        backend.BackendServer.addHomeTile("Chats", "CHATS", "{}")
    }

    /** What the deployment sets on Walkers before Ann joins it. */
    protected open fun deployment() {}

    @After
    fun emptyTheirPadoqsTree() {
        // The Realtime Database stand-in's tree outlives the test's app: its listeners are dropped (the app's screens
        // would hear the deletion in the next test), and the next test starts from an empty padoq.
        tree.forgetListeners()
        tree.write(mapOf(listOf("padoqs", "walkers") to null))
    }

    /** Bob's (or [sender]'s) device starts a chat with Ann in their padoq, as the app writes one (the Realtime Database stand-in's tree). */
    protected fun bobStartsAChat(text: String, sender: String = bob) {
        val message = mapOf("sender" to sender, "text" to text, "timestamp" to System.currentTimeMillis(), "version" to 1)
        tree.write(mapOf(
            listOf("padoqs", "walkers", "messages", "c1", "m1") to message,
            listOf("padoqs", "walkers", "chats", "c1") to mapOf("members" to mapOf(ann to true, sender to true),
                "lastMessage" to message + ("membersViewed" to mapOf(sender to true))),
            listOf("padoqs", "walkers", "users", ann, "chats", "c1") to true,
            listOf("padoqs", "walkers", "users", sender, "chats", "c1") to true))
    }

    /** Carl signs up and joins Walkers (not its admin); his persona id. */
    protected fun carlJoins(): String {
        backend.Accounts.signUp("carl@example.com", "carl", "secret-pass3")
        val carlToken = token("carl@example.com", "secret-pass3")
        backend.Accounts.send("POST", "cydador/walkers/persona", backend.Accounts.JSON, "{}", carlToken)
        return JsonParser.parseString(read("cydador/walkers/current-persona", carlToken)).asJsonObject.get("id").asString
    }

    /** The padoq's chats in the tree. */
    protected fun chats() = (tree.read(listOf("padoqs", "walkers", "chats")) as? Map<*, *>).orEmpty().values.map { it as Map<*, *> }

    /** Waits until the chat screen shows its title and can send. */
    protected fun awaitChat(host: AppHost, title: String) = await(host) {
        runCatching { (it.find("toolbarTitle") as android.widget.TextView).text == title && it.find("sendBtm").hasOnClickListeners() }.getOrDefault(false)
    }

    /** Her chats tile, its new-message button and her padoq Walkers picked: the new message lists its members, [member] among them. */
    protected fun newMessage(member: String): AppHost {
        val host = home()
        host.click("Chats")
        await(host) { it.current() is ChatsListActivity && runCatching { it.find("newMessageBtn") }.isSuccess }
        host.click("newMessageBtn")
        await(host) { it.current() is ChatActivity && runCatching { it.find("Walkers"); it.click("ll_psi_container") }.isSuccess }
        await(host) { runCatching { it.find("newMessageList/$member") }.isSuccess }
        return host
    }
}

/** Her chats from the deployment's chats tile: a chat that another member started opens on his message, and her text reaches it. */
@RunWith(AppRunner::class)
class ChatsTest : ChatsBase() {

    @Test
    fun herChatsListOpensAChatAndSendsAText() {
        val host = home()
        bobStartsAChat("Hello Ann")
        host.click("Chats")
        await(host) { it.current() is ChatsListActivity && runCatching { it.find("messagingList/Hello Ann") }.isSuccess }
        host.click("messagingList/bob")
        awaitChat(host, "bob")
        await(host) { runCatching { it.find("chatList/Hello Ann") }.isSuccess }
        assertEquals("bob", (host.find("chatList/tv_iem_username") as android.widget.TextView).text.toString())
        host.type("messageText", "Hi Bob")
        host.click("sendBtm")
        await(host) { tree.read(listOf("padoqs", "walkers", "chats", "c1", "lastMessage", "text")) == "Hi Bob" }
        assertEquals("Hi Bob", tree.read(listOf("padoqs", "walkers", "chats", "c1", "lastMessage", "text")))
        assertEquals(ann, tree.read(listOf("padoqs", "walkers", "chats", "c1", "lastMessage", "sender")))
    }

    /** From her padoq's members (its settings), the message button beside Bob opens a chat with him, and her text starts it. */
    @Test
    fun herMessageToAMemberStartsAChatWithHim() {
        val host = fromTheMenu("Walkers")
        host.click("cdsiv_acs_members")
        await(host) { it.current() is SyriTorListActivity && runCatching { it.find("bob") }.isSuccess }
        var row: View = host.find("bob")
        while (row.parent !is RecyclerView) row = row.parent as View
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.findViewById<View>(com.vitastudent.my.R.id.iv_ipm_message)!!.performClick()
        awaitChat(host, "bob")
        host.type("messageText", "Hi Bob")
        host.click("sendBtm")
        await(host) { chats().any { (it["lastMessage"] as? Map<*, *>)?.get("text") == "Hi Bob" } }
        val chat = chats().single()
        assertEquals("Hi Bob", (chat["lastMessage"] as Map<*, *>)["text"])
        assertEquals(ann, (chat["lastMessage"] as Map<*, *>)["sender"])
        assertEquals(true, (chat["members"] as Map<*, *>)[bob])
        // A private chat: its title is blank (Task2.deleted), not her persona id.
        assertEquals("", chat["title"])
        // The new chat then shows on her screen with her text.
        await(host) { runCatching { it.find("chatList/Hi Bob") }.isSuccess }
        host.find("chatList/Hi Bob")
    }

    /** In the chat opened from her list, a picture picked with the camera button reaches the chat as its last message. */
    @Test
    fun sheSendsAPictureInAChat() {
        Robolectric.setupContentProvider(ComposerTest.Gallery::class.java, "media")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The picture's bytes, a small PNG (the host's file descriptors can't be closed on this JDK).
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(
            android.net.Uri.parse("content://media/external/images/media/1")) {
            java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray().inputStream()
        }
        val host = home()
        bobStartsAChat("Hello Ann")
        host.click("Chats")
        await(host) { it.current() is ChatsListActivity && runCatching { it.find("messagingList/Hello Ann") }.isSuccess }
        host.click("messagingList/bob")
        await(host) { it.current() is ChatActivity && runCatching { it.find("chatList/Hello Ann") }.isSuccess }
        host.click("cameraBtn")
        await(host) { it.current() is MediaPickerActivity && runCatching { it.pick("rv_fcbg_items", 0) }.isSuccess }
        if (host.current() is MediaPickerActivity) host.click("fab_acb_action")
        val image = { tree.read(listOf("padoqs", "walkers", "chats", "c1", "lastMessage", "image")) as? String }
        await(host) { image() != null }
        assertEquals(ann, tree.read(listOf("padoqs", "walkers", "chats", "c1", "lastMessage", "sender")))
        assertEquals(true, image()!!.isNotEmpty())
    }

    /** The chats list's new-message button: her padoq picked, Bob picked from its members, her text starts a chat with him. */
    @Test
    fun herNewMessagePicksAPadoqAndAMember() {
        val host = newMessage("bob")
        host.click("newMessageList/bob")
        awaitChat(host, "bob")
        host.type("messageText", "Hi Bob")
        host.click("sendBtm")
        await(host) { chats().any { (it["lastMessage"] as? Map<*, *>)?.get("text") == "Hi Bob" } }
        assertEquals(true, (chats().single()["members"] as Map<*, *>)[bob])
    }

    /** A group chat from a new message's "new group" row: Bob and Carl picked and a name given, the chat opens and her text reaches them. */
    @Test
    fun sheCreatesAGroupChat() {
        val carl = carlJoins()
        val host = newMessage("carl")
        host.click("New group chat title")
        await(host) { runCatching { it.find("groupMembersList/carl") }.isSuccess }
        host.click("groupMembersList/bob")
        await(host) { runCatching { it.click("groupMembersList/carl") }.isSuccess }
        host.type("filteringName", "Walk crew")
        host.click("createGroupBtn")
        awaitChat(host, "Walk crew")
        host.type("messageText", "Hi both")
        host.click("sendBtm")
        await(host) { chats().any { (it["lastMessage"] as? Map<*, *>)?.get("text") == "Hi both" } }
        assertEquals("Hi both", (chats().single()["lastMessage"] as Map<*, *>)["text"])
        // Its maker is a member too, as the chat watcher reads the members: Ann, Bob and Carl.
        assertEquals(setOf(ann, bob, carl), (chats().single()["members"] as Map<*, *>).keys)
    }

    /** Chat options of a group chat that Bob started with her (a titled chat): its Members item lists him. */
    @Test
    fun herGroupChatOptionsListItsMembers() {
        val host = home()
        bobStartsAChat("Hello all")
        tree.write(mapOf(listOf("padoqs", "walkers", "chats", "c1", "title") to "Walk crew"))
        host.click("Chats")
        await(host) { it.current() is ChatsListActivity && runCatching { it.find("messagingList/Hello all") }.isSuccess }
        host.click("messagingList/Hello all")
        await(host) { it.current() is ChatActivity && runCatching { it.find("chatSettings").hasOnClickListeners() }.getOrDefault(false) }
        host.click("chatSettings")
        await(host) { host.dialog() != null && runCatching { it.find("Members") }.isSuccess }
        host.click("Members")
        await(host) { runCatching { it.find("memberList/bob") }.isSuccess }
        host.find("memberList/bob")
    }
}
