package com.cydador.android.ui.posts.details.share

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import app.model6.Span
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment.CydadorSelectionMode
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.main.me.posts.view.CydadorPostsViewActivity
import com.cydador.android.ui.posts.PostView
import com.google.gson.JsonParser
import com.vitastudent.my.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppHost
import start.AppRunner
import java.time.Duration

/** A post's share link, from its card's options menu on the padoq posts screen. */
@RunWith(AppRunner::class)
class ShareLinkTest {

    private var ann: String? = null

    @Before
    fun startBackend() {
        backend.BackendServer.start()
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", token("bob@example.com", "secret-pass2"))
        backend.Accounts.send("POST", "cydador/knitting/persona", backend.Accounts.JSON, "{}", ann)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Wool swap\",\"text\":\"Bring some wool\",\"type\":\"BASIC\"}", ann)
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    private fun shareUris(): List<String> =
        JsonParser.parseString(read("cydador/knitting/post", ann)).asJsonObject.getAsJsonArray("posts")
            .single().asJsonObject.getAsJsonArray("shareUris").map { it.asString }

    /** The Wool swap card's options menu: she picks the given item. */
    private fun fromMenu(host: AppHost, option: String) {
        var card: View = host.find("Wool swap")
        while (card !is PostView) card = card.parent as View
        card.findViewById<View>(R.id.iv_pv_options)!!.performClick()
        host.idle()
        await(host) { it.dialog() != null && runCatching { it.find(option) }.isSuccess }
        val item = host.find(option)
        val list = item.parent as ListView
        list.performItemClick(item, list.getPositionForView(item), 0)
        host.idle()
    }

    /** Ann opens her posts in the padoq, shares the Wool swap post, and then removes its link. */
    @Test
    fun sheSharesHerPostAndRemovesItsLink() {
        val host = home()
        host.start(CydadorSelectionActivity.newIntent(host.current()!!, Span.EnumSpan(CydadorSelectionMode.MY_POSTS)))
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Knitting") }.isSuccess }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("Knitting")
        await(host) { it.current() is CydadorPostsViewActivity && runCatching { it.find("Wool swap") }.isSuccess }
        fromMenu(host, "Share")
        await(host) { it.current() is SharePostActivity && shareUris().isNotEmpty() }
        val link = shareUris().single()
        await(host) { it.current()!!.findViewById<TextView>(R.id.tv_asp_url)?.text.toString() == link }
        host.back()
        await(host) { it.current() is CydadorPostsViewActivity }
        fromMenu(host, "Remove share link")
        await(host) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Share link removed", ShadowToast.getTextOfLatestToast())
        assertTrue(shareUris().isEmpty())
    }
}
