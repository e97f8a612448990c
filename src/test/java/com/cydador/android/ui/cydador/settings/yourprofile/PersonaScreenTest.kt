package com.cydador.android.ui.cydador.settings.yourprofile

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.cards.draft.CardDraft
import com.cydador.android.ui.cydador.settings.CydadorSettingsActivity
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.CydadorDraneLioEditSettingsActivity
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.token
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

/** A member's persona in a padoq, opened from the padoq's settings ("your profile"). */
@RunWith(AppRunner::class)
class PersonaScreenTest {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    @Test
    fun memberOpensHerPersonaAndEditsIt() {
        createPadoq("chess", "Chess club", token("ann@example.com", "secret-pass1"))
        val host = settings()
        host.click("cdsiv_acs_your_profile")
        await(host) { it.current() is CydadorDraneLioSettingsActivity && (it.find("tv_acdls_name") as TextView).text.isNotEmpty() }
        assertEquals("ann", (host.find("tv_acdls_name") as TextView).text.toString())
        host.click("b_acdls_edit")
        await(host) { it.current() is CydadorDraneLioEditSettingsActivity && (it.find("et_apypes_username") as TextView).text.isNotEmpty() }
        assertTrue("on ${host.current()}", host.current() is CydadorDraneLioEditSettingsActivity)
        // The edit screen starts from her persona: her alias.
        assertEquals("ann", (host.find("et_apypes_username") as TextView).text.toString())
    }

    /** Ann logs in and opens the padoq's settings, as an admin. */
    private fun settings(): AppHost {
        val host = home()
        host.start(Intent(host.current(), CydadorSettingsActivity::class.java)
            .putExtra("CYDADOR_MODEL", CardDraft(author = "chess", title = "Chess club", writable = true)))
        await(host) { it.current() is CydadorSettingsActivity }
        // The rows drop clicks that come too soon after the screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.idle()
        return host
    }
}
