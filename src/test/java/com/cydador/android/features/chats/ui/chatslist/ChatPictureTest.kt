package com.cydador.android.features.chats.ui.chatslist

import android.graphics.Bitmap
import com.cydador.android.core.ui.fullscreen.ImageFullScreenViewActivity
import com.cydador.android.features.chats.ui.ChatActivity
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.home
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner
import java.io.File

/** A picture sent in a chat, tapped, opens full screen. */
@RunWith(AppRunner::class)
class ChatPictureTest : ChatsBase() {

    /** Bob's device sends Ann a picture, as the app sends one (stored, and its URL the message's image); she taps it in their chat. */
    @Test
    fun herTappedChatPictureOpensFullScreen() {
        val picture = File.createTempFile("picture", ".png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val url = android.net.Uri.fromFile(picture).toString()
        val message = mapOf("sender" to bob, "image" to url, "timestamp" to System.currentTimeMillis(), "version" to 1)
        tree.write(mapOf(
            listOf("padoqs", "walkers", "messages", "c1", "m1") to message,
            listOf("padoqs", "walkers", "chats", "c1") to mapOf("members" to mapOf(ann to true, bob to true), "lastMessage" to message),
            listOf("padoqs", "walkers", "users", ann, "chats", "c1") to true,
            listOf("padoqs", "walkers", "users", bob, "chats", "c1") to true))
        val host = home()
        host.click("Chats")
        await(host) { it.current() is ChatsListActivity && runCatching { it.find("messagingList/bob") }.isSuccess }
        host.click("messagingList/bob")
        await(host) { it.current() is ChatActivity && runCatching { it.find("chatList/iv_iem_media") }.isSuccess }
        host.click("chatList/iv_iem_media")
        await(host) { it.current() is ImageFullScreenViewActivity }
        assertEquals(host.describe(), arrayListOf(url), host.current()!!.intent.getStringArrayListExtra("IMAGES"))
        host.find("fsivp_afiv_pager")
    }
}
