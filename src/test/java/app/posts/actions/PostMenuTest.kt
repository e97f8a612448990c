package app.posts.actions

import android.os.Looper
import android.widget.ListView
import app.model6.Span
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment.CydadorSelectionMode
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.main.me.posts.view.CydadorPostsViewActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import java.time.Duration

/** A post card's options menu, on the padoq posts screen. */
@RunWith(AppRunner::class)
class PostMenuTest {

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
    fun sheDeletesHerPostFromItsMenu() {
        val ann = token("ann@example.com", "secret-pass1")
        val bob = token("bob@example.com", "secret-pass2")
        createPadoq("knitting", "Knitting", bob)
        backend.Accounts.send("POST", "cydador/knitting/persona", backend.Accounts.JSON, "{}", ann)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Wool swap\",\"text\":\"Bring some wool\",\"type\":\"BASIC\"}", ann)
        val host = home()
        host.start(CydadorSelectionActivity.newIntent(host.current()!!, Span.EnumSpan(CydadorSelectionMode.MY_POSTS)))
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Knitting") }.isSuccess }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("Knitting")
        await(host) { it.current() is CydadorPostsViewActivity && runCatching { it.find("Wool swap") }.isSuccess }
        host.click("iv_pv_options")
        await(host) { it.dialog() != null && runCatching { it.find("Delete") }.isSuccess }
        // The menu's rows are items of its list.
        val item = host.find("Delete")
        val list = item.parent as ListView
        list.performItemClick(item, list.getPositionForView(item), 0)
        await(host) { runCatching { it.find("Delete this post?") }.isSuccess }
        host.click("Delete")
        await(host) { !read("cydador/knitting/post", ann).contains("Wool swap") }
        await(host) { runCatching { it.find("Wool swap") }.isFailure }
        assertFalse(read("cydador/knitting/post", bob).contains("Wool swap"))
        assertTrue(host.current() is CydadorPostsViewActivity)
    }
}
