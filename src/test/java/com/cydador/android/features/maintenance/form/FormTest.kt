package com.cydador.android.features.maintenance.form

import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.token
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner

/** A padoq's issue form from the start: the home menu's issues tile opens it, its text question shows and takes her answer. */
@RunWith(AppRunner::class)
class FormTest {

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
    fun theIssuesTileOpensTheFormWhoseTextQuestionTakesHerAnswer() {
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        val form = backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Report a fault\",\"type\":\"FORM\",\"structuredContent\":{\"sections\":[{\"questions\":" +
                "[{\"type\":\"InfoItem\",\"label\":\"What is broken?\"}]}]}}", ann)
        val uri = JsonParser.parseString(form).asJsonObject.get("uri").asString
        backend.BackendServer.addHomeTile("Report an issue", "CYDADOR_ISSUES", "{\"cydadorName\":\"knitting\",\"referenceUri\":\"$uri\"}")
        val host = home()
        host.click("Report an issue")
        await(host) { it.current() is FormActivity && runCatching { it.find("What is broken?") }.isSuccess }
        val submit = host.find("btn_fa_submit")
        assertFalse("nothing answered yet", submit.isEnabled)
        host.type("et_lpisq_answer", "The loom")
        // Her answer makes the form non-empty: the button that leads on to sending it is enabled.
        await(host) { submit.isEnabled }
        assertTrue(host.describe(), submit.isEnabled)
    }
}
