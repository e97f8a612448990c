/*
 * Builds a chat in the tree holding two of Bob's messages, a text and then a picture whose image
 * is the file URL of a small PNG written to disk, and only then opens her chats list on that chat.
 * In the chat it checks that the text's row keeps its media view hidden, then taps the picture and
 * checks that the full-screen screen got exactly that URL. The tree writes come before home(), so
 * the chat already exists when the list first loads.
 */
package com.cydador.android.features.chats.ui.chatslist

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.fullscreen.ImageFullScreenViewActivity
import com.cydador.android.features.chats.ui.ChatActivity
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.home
import com.vitastudent.my.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner
import java.io.File

/** A picture sent in a chat shows in its own message only and, tapped, opens full screen. */
@RunWith(AppRunner::class)
class ChatPictureTest : ChatsBase() {

    /**
     * Bob's device sends Ann a text, then a picture, as the app sends one (stored, and its URL the message's image); in
     * their chat his text shows no picture, and she taps his picture.
     */
    @Test
    fun herTappedChatPictureOpensFullScreen() {
        // A real 40 by 30 PNG on disk, so the URL stored in the message points to a file that
        // decodes.
        val picture = File.createTempFile("picture", ".png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // A file URI string; the same string is expected back in the full-screen intent's extra.
        val url = android.net.Uri.fromFile(picture).toString()
        // Dated one second before the picture, so the text is the older of the two messages.
        val text = mapOf("sender" to bob, "text" to "Look at this", "timestamp" to System.currentTimeMillis() - 1000, "version" to 1)
        val message = mapOf("sender" to bob, "image" to url, "timestamp" to System.currentTimeMillis(), "version" to 1)
        // Same shape as bobStartsAChat writes, but with lastMessage set to the picture and no
        // membersViewed entry.
        tree.write(mapOf(
            listOf("padoqs", "walkers", "messages", "c1", "m0") to text,
            listOf("padoqs", "walkers", "messages", "c1", "m1") to message,
            listOf("padoqs", "walkers", "chats", "c1") to mapOf("members" to mapOf(ann to true, bob to true), "lastMessage" to message),
            listOf("padoqs", "walkers", "users", ann, "chats", "c1") to true,
            listOf("padoqs", "walkers", "users", bob, "chats", "c1") to true))
        val host = home()
        host.click("Chats")
        await(host) { it.current() is ChatsListActivity && runCatching { it.find("messagingList/bob") }.isSuccess }
        host.click("messagingList/bob")
        // Both must be present before going on: a media view in the list and the text's row.
        await(host) { it.current() is ChatActivity && runCatching { it.find("chatList/iv_iem_media"); it.find("Look at this") }.isSuccess }
        var row = host.find("Look at this")
        // Climbs from the text view to the RecyclerView's direct child, which is the whole message
        // row.
        while (row.parent !is RecyclerView) row = row.parent as View
        // The text's row also has an iv_iem_media view, so the check is that this one is not
        // shown.
        assertFalse("his text shows a picture", row.findViewById<View>(R.id.iv_iem_media)!!.isShown)
        host.click("chatList/iv_iem_media")
        await(host) { it.current() is ImageFullScreenViewActivity }
        // The "IMAGES" extra must be a one-element list holding the message's URL; describe() is
        // the failure message.
        assertEquals(host.describe(), arrayListOf(url), host.current()!!.intent.getStringArrayListExtra("IMAGES"))
        // find throws when the view is absent, so this checks that the full-screen pager is laid
        // out.
        host.find("fsivp_afiv_pager")
    }
}
