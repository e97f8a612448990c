/*
 * Drives the home menu's Feed screen as Ann. One test taps compose and expects the padoq selection
 * screen. The other creates her padoq on the back end, waits until its tile in the padoqs row is
 * fully drawn, then picks it and expects that padoq's view. Every step waits with await before
 * asserting, because screens open and load asynchronously.
 */
package com.cydador.android.ui.main.homefeed

import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.token
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/** The home menu's Feed tile: its own compose button and its row of her padoqs above the posts. */
@RunWith(AppRunner::class)
class HomeFeedTest : AnnSignedUp() {

    @Test
    fun feedsComposeButtonAsksForThePadoq() {
        val host = home()
        host.click("Feed")
        // The compose button may appear after the activity, so the wait also needs find to
        // succeed; runCatching turns its failure into a false poll.
        await(host) { it.current() is HomeFeedActivity && runCatching { it.find("compose") }.isSuccess }
        host.click("compose")
        await(host) { it.current() is CydadorSelectionActivity }
        assertTrue("on ${host.current()}", host.current() is CydadorSelectionActivity)
    }

    @Test
    fun feedsPadoqRowOpensHerPadoq() {
        createPadoq("knitting", "Knitting", token("ann@example.com", "secret-pass1"))
        val host = home()
        host.click("Feed")
        // Her padoq is drawn whole on screen beside the sort button, without scrolling the row.
        val drawn = { h: AppHost -> (h.find("padoqs") as RecyclerView).let { row -> row.findViewHolderForAdapterPosition(1)?.itemView?.let { v -> v.isShown && v.right <= row.width } == true } }
        // findViewHolderForAdapterPosition gives null until position 1 is laid out, and the ==
        // true in drawn turns that into false, so the wait keeps polling instead of throwing.
        await(host) { it.current() is HomeFeedActivity && drawn(it) }
        assertTrue("her padoq not drawn", drawn(host))
        host.pick("padoqs", 1)
        await(host) { it.current() is CydadorViewActivity }
        assertTrue("on ${host.current()}", host.current() is CydadorViewActivity)
    }
}
