/*
 * Runs a backend for each test with Bob and Ann signed up, then drives the app through the padoq
 * screens that a non-member reaches. Each test first has Bob create the walkers padoq, plus a
 * document or a home tile where it needs one, and only then opens any screen. openWalkers walks
 * from home through Explore to the non-member view, and every step waits with await for the
 * expected activity and view before it clicks. Backend reads at the end check what the screens
 * sent.
 */
package com.cydador.android.ui.padoqprofile.view

import android.os.Looper
import androidx.appcompat.widget.Toolbar
import com.cydador.android.ui.cydador.settings.documents.CydadorDocumentsActivity
import com.cydador.android.ui.cydador.settings.info.BelraTiaEditActivity
import com.cydador.android.ui.main.explore.ExploreActivity
import com.cydador.android.ui.padoqprofile.join.JoinCydadorActivity
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.vitastudent.my.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.AppRunner
import java.time.Duration

/** The padoq as a non-member sees it, opened from the home menu's Explore: its about and documents buttons; a home documents tile naming it. */
@RunWith(AppRunner::class)
class NonMemberViewTest {

    @Before
    fun startBackend() {
        // The property is set before start() and cleared in stopBackend after stop(), so it holds
        // only while this class's tests run.
        System.setProperty("backend.cydadorCategories", "false")
        backend.BackendServer.start()
        // Both accounts exist before each test, and the tests get their tokens with these same
        // passwords.
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
        System.clearProperty("backend.cydadorCategories")
    }

    /** Ann, signed in, finds Bob's padoq in Explore and opens it as a non-member; the view's button shows. */
    private fun openWalkers(button: String): AppHost {
        val host = home()
        host.click("Explore")
        await(host) { it.current() is ExploreActivity && runCatching { it.find("Walkers") }.isSuccess }
        host.click("Walkers")
        await(host) { it.current() is NonMemberCydadorFeedActivity && runCatching { it.find(button) }.isSuccess }
        // Runs the main-looper work that is scheduled within the next second before the caller
        // taps the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return host
    }

    @Test
    fun theAboutButtonOpensThePadoqsInfo() {
        createPadoq("walkers", "Walkers", token("bob@example.com", "secret-pass2"))
        val host = openWalkers("tv_anmpv_about")
        host.click("tv_anmpv_about")
        await(host) { it.current() is BelraTiaEditActivity }
        // The toolbar shows the padoq's title "Walkers" as passed to createPadoq, not its name
        // "walkers".
        assertEquals("Walkers", host.current()!!.findViewById<Toolbar>(R.id.tb_abe_toolbar)!!.title)
    }

    @Test
    fun theDocumentsButtonListsThePadoqsDocuments() {
        val bob = token("bob@example.com", "secret-pass2")
        createPadoq("walkers", "Walkers", bob)
        // Only the document's metadata is posted: its name, its media type and a size of 2048. The
        // list is then searched for the name.
        backend.Accounts.send("POST", "cydador/walkers/doc", backend.Accounts.JSON,
            "{\"name\":\"Route map.pdf\",\"mediaType\":\"application/pdf\",\"size\":2048}", bob)
        val host = openWalkers("tv_anmpv_documents")
        host.click("tv_anmpv_documents")
        await(host) { it.current() is CydadorDocumentsActivity && runCatching { it.find("Route map.pdf") }.isSuccess }
        host.find("Route map.pdf")
    }

    /** A deployment's documents tile on her home, naming a padoq she is no member of, lists its documents. */
    @Test
    fun aHomeDocumentsTileListsAPadoqsDocumentsForANonMember() {
        val bob = token("bob@example.com", "secret-pass2")
        createPadoq("walkers", "Walkers", bob)
        backend.Accounts.send("POST", "cydador/walkers/doc", backend.Accounts.JSON,
            "{\"name\":\"Route map.pdf\",\"mediaType\":\"application/pdf\",\"size\":2048}", bob)
        // The tile's JSON names the padoq by its name "walkers", not its title. It is added before
        // home() so that the home menu can offer it.
        backend.BackendServer.addHomeTile("Walkers documents", "CYDADOR_DOCS", "{\"cydadorName\":\"walkers\"}")
        val host = home()
        host.click("Walkers documents")
        await(host) { it.current() is CydadorDocumentsActivity && runCatching { it.find("Route map.pdf") }.isSuccess }
        host.find("Route map.pdf")
    }

    /** A private padoq's join button sends her request: the view says it is pending, and the admin sees her persona waiting. */
    @Test
    fun sheAsksToJoinAPrivatePadoq() {
        val bob = token("bob@example.com", "secret-pass2")
        // The padoq is created directly with PRIVATE privacy instead of through createPadoq, and
        // the test then expects the view to offer tv_anmpv_join.
        backend.Accounts.send("POST", "cydador", backend.Accounts.JSON,
            "{\"name\":\"walkers\",\"title\":\"Walkers\",\"privacyLevel\":\"PRIVATE\",\"colour\":\"RED\"}", bob)
        val host = openWalkers("tv_anmpv_join")
        host.click("tv_anmpv_join")
        await(host) { it.current() is JoinCydadorActivity && runCatching { it.find("psgb_fjd_continue") }.isSuccess }
        // The agreement box is ticked before continue is tapped.
        host.click("cb_fjd_agreement")
        host.click("psgb_fjd_continue")
        await(host) { it.current() is NonMemberCydadorFeedActivity && runCatching { it.find("Join request pending") }.isSuccess }
        host.find("Join request pending")
        // Bob, the padoq's creator, reads its personas and finds "ann" among them. Ann's own read
        // of the padoq then shows her request as pending.
        assertTrue(read("cydador/walkers/persona", bob).contains("\"ann\""))
        assertTrue(read("cydador/walkers", token("ann@example.com", "secret-pass1")).contains("\"pending\":true"))
    }
}
