package com.cydador.android.ui.posts.details

import android.os.Looper
import android.view.View
import app.model6.Span
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment.CydadorSelectionMode
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.main.me.posts.view.CydadorPostsViewActivity
import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import java.time.Duration

/** A post's details from the start: a tap on an event post in her padoq's posts opens it there. */
@RunWith(AppRunner::class)
class PostDetailsTest {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Wool swap\",\"text\":\"Thursday at seven\",\"type\":\"EVENT\"}", ann)
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    @Test
    fun tappingHerEventPostOpensItsDetails() {
        val host = home()
        host.start(CydadorSelectionActivity.newIntent(host.current()!!, Span.EnumSpan(CydadorSelectionMode.MY_POSTS)))
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Knitting") }.isSuccess }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("Knitting")
        await(host) { it.current() is CydadorPostsViewActivity && runCatching { it.find("Wool swap") }.isSuccess }
        var card: View = host.find("Wool swap")
        while (card !is PostView) card = card.parent as View
        card.performClick()
        host.idle()
        await(host) { it.current() is PostDetailsActivity && runCatching { it.find("Wool swap") }.isSuccess }
        val details = host.current() as PostDetailsActivity
        assertEquals("Wool swap", details.binding.post.findViewById<android.widget.TextView>(R.id.tv_pv_title)!!.text.toString())
    }
}
