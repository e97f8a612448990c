package com.cydador.android.features.maintenance.form

import androidx.viewpager.widget.ViewPager
import com.cydador.android.features.maintenance.welrorel.WelroRelActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.openActionCentre
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/** A padoq's forms from the start: the home menu's issues tile, or the action centre's problems as the padoq's menu gives them. */
@RunWith(AppRunner::class)
class FormTest : AnnSignedUp() {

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

    @Test
    fun theActionCentresProblemFormSendsHerAnswerAsHerReply() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        val bob = token("bob@example.com", "secret-pass2")
        val (host, form) = problemFormAnswered()
        host.click("btn_fa_submit")
        val replies = "cydador/hall/post/${form.get("id").asString}/version/1/reply"
        await(host) { read(replies, bob).contains("FORM_RS") }
        val reply = JsonParser.parseString(read(replies, bob)).asJsonObject.getAsJsonArray("posts").single().asJsonObject
        assertEquals("FORM_RS", reply.get("type").asString)
        val question = reply.getAsJsonObject("structuredContent").getAsJsonArray("sections")[0].asJsonObject
            .getAsJsonArray("questions")[0].asJsonObject
        assertEquals("What is broken?", question.get("label").asString)
        assertEquals("The loom", question.get("answer").asString)
    }

    /** On the form's members question she picks Bob and herself, then taps Bob again: her reply names only her. */
    @Test
    fun aMemberSheDeselectsIsNotInHerReply() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        backend.Accounts.send("POST", "cydador/knitting/persona", backend.Accounts.JSON, "{}", token("bob@example.com", "secret-pass2"))
        val form = JsonParser.parseString(backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Report a fault\",\"type\":\"FORM\",\"structuredContent\":{\"sections\":[{\"questions\":" +
                "[{\"type\":\"PersonaChoicesInfoItem\",\"label\":\"Who saw it?\"}]}]}}", ann)).asJsonObject
        backend.BackendServer.addHomeTile("Report an issue", "CYDADOR_ISSUES", "{\"cydadorName\":\"knitting\",\"referenceUri\":\"${form.get("uri").asString}\"}")
        val host = home()
        host.click("Report an issue")
        await(host) { it.current() is FormActivity && runCatching { it.find("bob") }.isSuccess }
        host.click("bob")
        host.click("ann")
        host.click("bob")
        val pager = host.find("vp_qra_pager") as ViewPager
        await(host) {
            if (pager.currentItem < pager.adapter!!.count - 1) it.click("btn_fa_submit")
            pager.currentItem == pager.adapter!!.count - 1
        }
        host.click("btn_fa_submit")
        val replies = "cydador/knitting/post/${form.get("id").asString}/version/1/reply"
        await(host) { read(replies, ann).contains("FORM_RS") }
        val question = JsonParser.parseString(read(replies, ann)).asJsonObject.getAsJsonArray("posts").single().asJsonObject
            .getAsJsonObject("structuredContent").getAsJsonArray("sections")[0].asJsonObject.getAsJsonArray("questions")[0].asJsonObject
        assertEquals("[\"ann\"]", question.get("answer").toString())
    }

    /** An entry of the padoq's menu without an icon is a sign-up: the action centre lists it there, and its form sends her answer. */
    @Test
    fun theActionCentresSignUpFormSendsHerAnswerAsHerReply() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        val bob = token("bob@example.com", "secret-pass2")
        val (host, form) = problemFormAnswered(signUp = true)
        host.click("btn_fa_submit")
        val replies = "cydador/hall/post/${form.get("id").asString}/version/1/reply"
        await(host) { read(replies, bob).contains("The loom") }
        assertTrue(read(replies, bob), read(replies, bob).contains("FORM_RS"))
    }
}

/**
 * Bob's padoq Hall residents, which Ann has joined, whose menu (as the deployment gives it) lists his problem form "Report a
 * fault" in its action centre (among the sign-ups, with signUp). Ann logs in, opens the form there, answers its question
 * ("The loom") and goes on to its closing page, whose button sends the form. Returns the screen and the form post.
 */
internal fun problemFormAnswered(signUp: Boolean = false): Pair<AppHost, JsonObject> {
    val bob = token("bob@example.com", "secret-pass2")
    createPadoq("hall", "Hall residents", bob)
    backend.Accounts.send("POST", "cydador/hall/persona", backend.Accounts.JSON, "{}", token("ann@example.com", "secret-pass1"))
    val form = JsonParser.parseString(backend.Accounts.send("POST", "cydador/hall/post", backend.Accounts.JSON,
        "{\"title\":\"Report a fault\",\"type\":\"FORM\",\"structuredContent\":{\"sections\":[{\"questions\":" +
            "[{\"type\":\"InfoItem\",\"label\":\"What is broken?\"}]}]}}", bob)).asJsonObject
    backend.BackendServer.setPadoqAttributes("hall", "{\"welroRelEnabled\":true}")
    backend.BackendServer.setPadoqDetail("hall", "verified", "true")
    // The deployment's padoq menu: a problem form for members.
    backend.BackendServer.setPadoqDetail("hall", "utilityMenu", "[{\"itemId\":\"fault\",\"order\":0,\"description\":" +
        "\"Report a fault\",\"referenceUri\":\"${form.get("uri").asString}\",\"hasIcon\":${!signUp},\"minPrivilege\":0," +
        "\"requiredRoles\":[\"member\"],\"category\":\"PROBLEMS\"}]")
    val host = home()
    openActionCentre(host, "Hall residents")
    await(host) { it.current() is WelroRelActivity && runCatching { it.find("Report a fault") }.isSuccess }
    host.click("Report a fault")
    await(host) { it.current() is FormActivity && runCatching { it.find("What is broken?") }.isSuccess }
    host.type("et_lpisq_answer", "The loom")
    val pager = host.find("vp_qra_pager") as ViewPager
    // On to the closing page, whose button sends the form.
    await(host) {
        if (pager.currentItem < pager.adapter!!.count - 1) it.click("btn_fa_submit")
        pager.currentItem == pager.adapter!!.count - 1
    }
    return host to form
}
