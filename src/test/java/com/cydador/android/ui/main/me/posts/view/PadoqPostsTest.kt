package com.cydador.android.ui.main.me.posts.view

import android.os.Looper
import app.model6.Span
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment.CydadorSelectionMode
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.token
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import java.time.Duration

/** A member's posts in a padoq, from the padoq selection in its "my posts" mode. */
@RunWith(AppRunner::class)
class PadoqPostsTest {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    @Test
    fun pickingHerPadoqShowsHerPostsThere() {
        val ann = token("ann@example.com", "secret-pass1")
        val bob = token("bob@example.com", "secret-pass2")
        createPadoq("knitting", "Knitting", bob)
        backend.Accounts.send("POST", "cydador/knitting/persona", backend.Accounts.JSON, "{}", ann)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Wool swap\",\"text\":\"Bring some wool\",\"type\":\"BASIC\"}", ann)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Pattern club\",\"text\":\"Thursdays\",\"type\":\"BASIC\"}", bob)
        val host = home()
        host.start(CydadorSelectionActivity.newIntent(host.current()!!, Span.EnumSpan(CydadorSelectionMode.MY_POSTS)))
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Knitting") }.isSuccess }
        // The rows drop clicks that come too soon after the screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("Knitting")
        await(host) { it.current() is CydadorPostsViewActivity && runCatching { it.find("Wool swap") }.isSuccess }
        host.find("Wool swap")
        // Another member's post is not hers.
        assertTrue(runCatching { host.find("Pattern club") }.isFailure)
    }
}
