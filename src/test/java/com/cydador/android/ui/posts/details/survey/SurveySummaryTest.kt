package com.cydador.android.ui.posts.details.survey

import android.view.View
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.cydador.android.ui.posts.details.openDetails
import com.google.gson.JsonParser
import com.vitastudent.my.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner

/**
 * A survey post's summary, opened from her post's details (its responses button, SurveySummaryLambda):
 * its questions; a tap on one lists who answered what.
 */
@RunWith(AppRunner::class)
class SurveySummaryTest {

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
    fun aQuestionOfTheSummaryListsItsAnswersByRespondent() {
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        val post = JsonParser.parseString(backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Next meeting\",\"type\":\"SURVEY\",\"structuredContent\":{\"type\":\"SurveyPayload\",\"questions\":" +
            "[{\"type\":\"InfoItem\",\"label\":\"Which day suits you?\"},{\"type\":\"InfoItem\",\"label\":\"Bring a friend?\"}]}}", ann)).asJsonObject
        for ((name, day) in listOf("cleo" to "Monday", "bob" to "Friday")) {
            backend.Accounts.signUp("$name@example.com", name, "secret-pass2")
            val respondent = token("$name@example.com", "secret-pass2")
            backend.Accounts.send("POST", "cydador/knitting/persona", backend.Accounts.JSON, "{}", respondent)
            backend.Accounts.send("POST", "cydador/knitting/post/${post.get("id").asString}/version/${post.get("version").asInt}/reply",
                backend.Accounts.JSON, "{\"type\":\"SURVEY_RS\",\"structuredContent\":{\"type\":\"SurveyPayload\",\"questions\":" +
                "[{\"type\":\"InfoItem\",\"label\":\"Which day suits you?\",\"answer\":\"$day\"}," +
                "{\"type\":\"InfoItem\",\"label\":\"Bring a friend?\",\"answer\":\"Yes\"}]}}", respondent)
        }
        val host = openDetails("Next meeting")
        // The details fetch the post again, with its summary.
        await(host) { (it.current() as PostDetailsActivity).binding.postView.findViewById<View>(R.id.btn_lpis_main_action)?.isShown == true }
        (host.current() as PostDetailsActivity).binding.postView.findViewById<View>(R.id.btn_lpis_main_action)!!.performClick()
        host.idle()
        await(host) { it.current() is SurveySummaryActivity && runCatching { it.find("Which day suits you?") }.isSuccess }
        host.click("Which day suits you?")
        val question = host.current() as SurveySummaryQuestionActivity
        await(host) { question.viewModel.state.value != null && runCatching { it.find("Friday") }.isSuccess }
        assertEquals("Which day suits you?", question.questionAdapter.heading)
        host.find("cleo")
        host.find("Monday")
        host.find("bob")
        host.find("Friday")
    }
}
