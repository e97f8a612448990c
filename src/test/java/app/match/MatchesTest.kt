package app.match

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydador.android.ui.main.MainTabActivity
import com.cydador.android.ui.main.explore.ExploreFragment
import com.cydador.android.ui.main.homefeed.createpadoqprompt.CreateCydadorPromptActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import app.notifications.MessageReceiver
import com.cydador.android.core.notifications.MessageNotificationData
import com.cydador.android.shared.notifications.NotificationDestinationDispatcher
import com.google.gson.JsonParser
import com.vitastudent.my.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/**
 * The matches tab: her padoqs' match posts show as cards; a right swipe likes one and a left swipe
 * dislikes the next, on the replacement. The deployment has no member menu, so her start leads to the
 * tab home (a member menu leads to the tile home, and the tab home then sends her there). She opens
 * the explore tab and then the matches tab through the bottom navigation.
 */
@RunWith(AppRunner::class)
class MatchesTest {

    @Before
    fun startBackend() {
        System.setProperty("backend.memberMenu", "false")
        backend.BackendServer.start()
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
        System.clearProperty("backend.memberMenu")
    }

    /** Ann logs in from the start, which leads to the tab home, and opens the explore tab, then the matches tab. */
    private fun matchesTab(): Pair<AppHost, MatchesFragment> {
        val host = AppHost()
        host.launch()
        host.click("psgb_aos_login")
        host.type("email_input", "ann@example.com")
        host.type("password_input", "secret-pass1")
        host.click("submit_button")
        // The home tab first offers to create a padoq, once.
        await(host) { it.current() is CreateCydadorPromptActivity }
        host.click("occp_skip")
        val activity = host.current() as MainTabActivity
        val nav = activity.findViewById<BottomNavigationView>(R.id.bnv_ma_nav)!!
        nav.selectedItemId = R.id.action_explore
        host.idle()
        val explore = activity.supportFragmentManager.findFragmentByTag("ExploreFragment") as ExploreFragment
        assertTrue("the explore tab is not showing", explore.isVisible)
        // She opens the matches tab once the tab home has synced her padoqs (the tab reads them from the device).
        await(host) { activity.viewModel.personasSynced.value == true }
        nav.selectedItemId = R.id.action_match
        host.idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("MatchesFragment") as MatchesFragment
        assertTrue(fragment.isVisible && !explore.isVisible)
        return host to fragment
    }

    /** The card texts the tab shows. */
    private fun texts(fragment: MatchesFragment): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(fragment.requireView().findViewById<View>(R.id.matches)!!)
        return out
    }

    /** Ann's reaction to the post as the replacement holds it: LIKE, DISLIKE or null. */
    private fun annsReaction(postId: String, bob: String?): String? {
        val reactions = JsonParser.parseString(read("cydador/hikers/post/$postId/version/1/reaction", bob))
            .asJsonObject.getAsJsonObject("reactions")
        return listOf("LIKE", "DISLIKE").firstOrNull { kind ->
            reactions.getAsJsonArray(kind).any { it.asJsonObject.get("personaAlias")?.asString == "ann" }
        }
    }

    /** The tab home's other tabs through its bottom navigation: her padoqs, then home again. */
    @Test
    fun theTabHomesTabsShowHerPadoqsAndHome() {
        createPadoq("knitting", "Knitting", token("ann@example.com", "secret-pass1"))
        val host = AppHost()
        host.launch()
        host.click("psgb_aos_login")
        host.type("email_input", "ann@example.com")
        host.type("password_input", "secret-pass1")
        host.click("submit_button")
        await(host) { it.current() is CreateCydadorPromptActivity }
        host.click("occp_skip")
        val activity = host.current() as MainTabActivity
        val nav = activity.findViewById<BottomNavigationView>(R.id.bnv_ma_nav)!!
        nav.selectedItemId = R.id.action_my_padoqs
        await(host) { runCatching { it.find("Knitting") }.isSuccess }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("CydadorSelectionFragment")!!.isVisible)
        nav.selectedItemId = R.id.action_home
        host.idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("HomeFeedFrag")!!.isVisible)
    }

    @Test
    fun sheSwipesOneMatchRightAndTheNextLeft() {
        val bob = token("bob@example.com", "secret-pass2")
        createPadoq("hikers", "Hikers", bob)
        backend.Accounts.send("POST", "cydador/hikers/persona", backend.Accounts.JSON, "{}", token("ann@example.com", "secret-pass1"))
        val ids = listOf("Bring boots", "Bring a map").map { text ->
            val post = backend.Accounts.send("POST", "cydador/hikers/post", backend.Accounts.JSON,
                "{\"title\":\"Trail partner\",\"text\":\"$text\",\"subType\":\"match\",\"canDislike\":true}", bob)
            JsonParser.parseString(post).asJsonObject.get("id").asString
        }
        backend.Accounts.send("POST", "cydador/hikers/post", backend.Accounts.JSON, "{\"title\":\"News\",\"text\":\"Not a match\"}", bob)
        // Her own padoq has no match posts, so it stays out of the padoq carousel.
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Wool swap\",\"text\":\"Spare yarn\"}", ann)
        val (host, fragment) = matchesTab()
        await(host) { texts(fragment).containsAll(listOf("Bring boots", "Bring a map")) }
        assertNull("a dialog over the tab home", host.dialog())
        assertEquals(listOf("Bring a map", "Bring boots"), texts(fragment).filter { it.startsWith("Bring") }.sorted())
        assertTrue("a plain post shown as a match", "Not a match" !in texts(fragment))
        assertEquals(listOf("Hikers"), fragment.horizontalAdapter.adapterItems.map { it.model.title })

        fragment.requireView().findViewById<View>(R.id.positive)!!.performClick()
        await(host) { ids.any { id -> annsReaction(id, bob) != null } }
        // The tab lists only posts she has not reacted to: the liked card leaves the stack, and the next stays on top.
        await(host) { fragment.cardAdapter.adapterItemCount == 1 }
        assertEquals(1, fragment.cardAdapter.adapterItemCount)
        await(host) { fragment.requireView().findViewById<View>(R.id.negative) != null }
        fragment.requireView().findViewById<View>(R.id.negative)!!.performClick()
        await(host) { ids.all { id -> annsReaction(id, bob) != null } }
        assertEquals(setOf("LIKE", "DISLIKE"), ids.map { annsReaction(it, bob) }.toSet())
    }

    /** Where none of her padoqs has a match post, the tab stops showing its download placeholder and shows its message with a reload. */
    @Test
    fun withNoMatchPostsTheTabShowsItsMessageInPlaceOfTheDownload() {
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Wool swap\",\"text\":\"Spare yarn\"}", ann)
        val (host, fragment) = matchesTab()
        await(host) { fragment.viewModel.padoqs.value is MatchesViewModel.PadoqsSetupState.Ready }
        host.idle()
        val view = fragment.requireView()
        assertTrue("the download placeholder still shows", view.findViewById<View>(R.id.loading)!!.visibility != View.VISIBLE)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.error_view)!!.visibility)
        assertEquals("Match retrieval error", view.findViewById<TextView>(R.id.error_text)!!.text.toString())
    }

    /** A chat notification's tap (its intent as MessageNotificationDisplayTask makes it) opens the tab home on her chats. */
    @Test
    fun aStartRoutedToTheChatsTabShowsHerChats() {
        val host = AppHost()
        host.launch()
        host.click("psgb_aos_login")
        host.type("email_input", "ann@example.com")
        host.type("password_input", "secret-pass1")
        host.click("submit_button")
        await(host) { it.current() is CreateCydadorPromptActivity }
        host.click("occp_skip")
        val app = host.current()!!.application
        host.start(Intent(app, NotificationDestinationDispatcher::class.java)
            .putExtra(MessageReceiver.getActionName(app), MessageNotificationData("knitting", "chat-1", "bob", "Hi", null)))
        await(host) { it.current() !is NotificationDestinationDispatcher }
        // The chat stands above the tab home.
        repeat(3) { if (host.current() !is MainTabActivity) host.back() }
        val chats = (host.current() as MainTabActivity).supportFragmentManager.findFragmentByTag("chatslist.tag")
        assertTrue("chats tab not shown", chats != null && chats.isVisible)
    }
}
