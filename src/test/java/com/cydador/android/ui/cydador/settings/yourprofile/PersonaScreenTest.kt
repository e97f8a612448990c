/*
 * Tests the per-padoq persona screen reached from the padoq's settings. It covers the member's own
 * persona with its edit screen, and, through bobsPersona, another member's persona with its badge
 * and admin tabs. padoqWithBob builds the backend state by API: a padoq plus a second account that
 * joins with alias "bob". Each test then drives the screens and checks the personas, or the
 * padoq's record, read back with the creator's token. bobsPersona is internal so other test files
 * can open the same screen; it returns only once the persona card and its four tabs are loaded.
 */
package com.cydador.android.ui.cydador.settings.yourprofile

import android.os.Looper
import android.widget.ListView
import com.cydador.android.ui.cydador.settings.CydadorSettingsActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.cydador.android.ui.cydador.settings.badges.list.BadgeListActivity
import com.cydador.android.ui.main.me.account.read
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.cydador.android.ui.cydador.settings.fromTheMenu
import com.cydador.android.ui.cydador.settings.members.SyriTorListActivity
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.CydadorDraneLioEditSettingsActivity
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.token
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/** A member's persona in a padoq, opened from the padoq's settings ("your profile"). */
@RunWith(AppRunner::class)
class PersonaScreenTest : AnnSignedUp() {

    @Test
    fun memberOpensHerPersonaAndEditsIt() {
        createPadoq("chess", "Chess club", token("ann@example.com", "secret-pass1"))
        val host = fromTheMenu("Chess club")
        host.click("cdsiv_acs_your_profile")
        // The activity shows before its persona is fetched, so the wait also needs the name field
        // filled.
        await(host) { it.current() is CydadorDraneLioSettingsActivity && (it.find("tv_acdls_name") as TextView).text.isNotEmpty() }
        assertEquals("ann", (host.find("tv_acdls_name") as TextView).text.toString())
        host.click("b_acdls_edit")
        // The same applies to the edit screen, whose alias field is filled only once the persona
        // arrives.
        await(host) { it.current() is CydadorDraneLioEditSettingsActivity && (it.find("et_apypes_username") as TextView).text.isNotEmpty() }
        assertTrue("on ${host.current()}", host.current() is CydadorDraneLioEditSettingsActivity)
        // The edit screen starts from her persona: her alias.
        assertEquals("ann", (host.find("et_apypes_username") as TextView).text.toString())
    }

    @Test
    fun memberChangesHerAlias() {
        val token = token("ann@example.com", "secret-pass1")
        createPadoq("chess", "Chess club", token)
        val host = fromTheMenu("Chess club")
        host.click("cdsiv_acs_your_profile")
        await(host) { it.current() is CydadorDraneLioSettingsActivity && (it.find("tv_acdls_name") as TextView).text.isNotEmpty() }
        host.click("b_acdls_edit")
        await(host) { it.current() is CydadorDraneLioEditSettingsActivity && (it.find("et_apypes_username") as TextView).text.isNotEmpty() }
        host.type("et_apypes_username", "annie")
        // The alias is sent once typing pauses (half a second of the app's clock).
        await(host) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            personas(token).any { p -> p.get("alias").asString == "annie" }
        }
        assertTrue(personas(token).any { it.get("alias").asString == "annie" })
        // Her persona, opened again, edits the new alias.
        host.back()
        await(host) { it.current() is CydadorDraneLioSettingsActivity }
        host.back()
        await(host) { it.current() is CydadorSettingsActivity }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("cdsiv_acs_your_profile")
        await(host) { it.current() is CydadorDraneLioSettingsActivity && (it.find("tv_acdls_name") as TextView).text.isNotEmpty() }
        host.click("b_acdls_edit")
        await(host) { it.current() is CydadorDraneLioEditSettingsActivity && (it.find("et_apypes_username") as TextView).text.isNotEmpty() }
        // The reopened screens load afresh, so the field shows the alias the backend now holds.
        assertEquals("annie", (host.find("et_apypes_username") as TextView).text.toString())
    }

    @Test
    fun adminAssignsABadgeToAMember() {
        val token = padoqWithBob()
        // A persona badge is created in the padoq before the screens open, so the badge list has
        // exactly one row to wait for.
        backend.Accounts.send("POST", "cydador/chess/persona-badge", backend.Accounts.JSON,
            "{\"name\":\"Champion\",\"size\":3,\"mediaType\":\"image/png\"}", token)
        val host = bobsPersona()
        // Tab 0 opens the badge list; its row is picked, and the create button assigns that badge
        // to the persona.
        host.pick("rv_acdls_tabs", 0)
        await(host) { it.current() is BadgeListActivity && (it.find("ll_abl_list") as RecyclerView).childCount == 1 }
        host.pick("ll_abl_list", 0)
        host.click("psgb_abl_create")
        // Assignment is asynchronous, so the persona's badgeUris is polled for one entry, which
        // must equal the uri of the padoq's first badge.
        await(host) { bob(token).getAsJsonArray("badgeUris").size() == 1 }
        val badge = JsonParser.parseString(read("cydador/chess", token)).asJsonObject.getAsJsonArray("badges")[0].asJsonObject
        assertEquals(badge.get("uri").asString, bob(token).getAsJsonArray("badgeUris")[0].asString)
    }

    @Test
    fun adminRemovesAMember() {
        val token = padoqWithBob()
        val host = bobsPersona()
        // Tab 2 shows the admin's options.
        host.pick("rv_acdls_tabs", 2)
        // The admin's options are a list: the second one removes her.
        val options = host.find("option remove").parent as ListView
        options.performItemClick(options.getChildAt(1), 1, 1L)
        host.idle()
        (host.dialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // Removal closes the persona screen. firstOrNull yields null once no persona has the alias
        // bob.
        await(host) { it.current() !is CydadorDraneLioSettingsActivity }
        assertEquals(null, personas(token).firstOrNull { it.get("alias").asString == "bob" })
    }

    /** Ann's padoq, which Bob has joined; Ann's token. */
    private fun padoqWithBob(): String? {
        // Returns the creator's token; the second account signs up and posts its own persona with
        // its own token.
        val token = token("ann@example.com", "secret-pass1")
        createPadoq("chess", "Chess club", token)
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        backend.Accounts.send("POST", "cydador/chess/persona", backend.Accounts.JSON, "{\"alias\":\"bob\"}",
            token("bob@example.com", "secret-pass2"))
        return token
    }

    /**
     * Reads the padoq's persona list and turns each entry into a JsonObject for alias and badge
     * checks.
     */
    private fun personas(token: String?) =
        JsonParser.parseString(read("cydador/chess/persona/", token)).asJsonObject.getAsJsonArray("personas").map { it.asJsonObject }

    /**
     * first() throws when no persona has the alias bob, which fails the calling test.
     */
    private fun bob(token: String?): JsonObject = personas(token).first { it.get("alias").asString == "bob" }
}

/** Ann opens Bob's persona in the padoq [padoq] from its settings' members list, with its tabs. */
internal fun bobsPersona(padoq: String = "Chess club"): AppHost {
    // fromTheMenu opens the named padoq's settings, where the members entry is tapped.
    val host = fromTheMenu(padoq)
    host.click("cdsiv_acs_members")
    await(host) { it.current() is SyriTorListActivity && runCatching { it.find("bob") }.isSuccess }
    host.click("bob")
    await(host) {
        val screen = it.current() as? CydadorDraneLioSettingsActivity
        // as? gives null while another activity is still current. The screen counts as ready when
        // the view model's card has loaded and the tab adapter holds four items.
        screen?.viewModel?.mutableCard?.value != null && (it.find("rv_acdls_tabs") as RecyclerView).adapter?.itemCount == 4
    }
    return host
}
