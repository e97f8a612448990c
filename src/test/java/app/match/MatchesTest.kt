package app.match

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydador.android.ui.main.MainTabActivity
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.google.gson.JsonParser
import com.vitastudent.my.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/**
 * The matches tab: her padoqs' match posts show as cards; a right swipe likes one and a left swipe
 * dislikes the next, on the replacement. The tab is hosted where the tabs' provider puts it, in the
 * tab home's content frame under the fragment's class name (the provider is not built here). This
 * deployment has a member menu, so the tab home shows its blocking "tile changed" dialog over the
 * tab: the cards are read and pressed in the fragment's own views.
 */
@RunWith(AppRunner::class)
class MatchesTest {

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

    /** Ann logs in from the start, opens the tab home and in it the matches tab. */
    private fun matchesTab(host: AppHost): MatchesFragment {
        val activity = host.start(Intent("action.launch.main").setPackage(host.current()!!.packageName)) as MainTabActivity
        val fragment = MatchesFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.fl_ma_content, fragment, MatchesFragment::class.simpleName).commitNow()
        host.idle()
        return fragment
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
        val host = home()
        val fragment = matchesTab(host)
        await(host) { texts(fragment).containsAll(listOf("Bring boots", "Bring a map")) }
        assertEquals(listOf("Bring a map", "Bring boots"), texts(fragment).filter { it.startsWith("Bring") }.sorted())
        assertTrue("a plain post shown as a match", "Not a match" !in texts(fragment))
        assertEquals(listOf("Hikers"), fragment.horizontalAdapter.adapterItems.map { it.model.title })

        fragment.requireView().findViewById<View>(R.id.positive)!!.performClick()
        await(host) { ids.any { id -> annsReaction(id, bob) != null } }
        fragment.requireView().findViewById<View>(R.id.negative)!!.performClick()
        await(host) { ids.all { id -> annsReaction(id, bob) != null } }
        assertEquals(setOf("LIKE", "DISLIKE"), ids.map { annsReaction(it, bob) }.toSet())
    }
}
