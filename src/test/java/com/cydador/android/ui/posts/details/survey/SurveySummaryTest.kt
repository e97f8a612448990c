package com.cydador.android.ui.posts.details.survey

import android.content.Intent
import app.cards.draft.CardDraft
import app.drawer.parseBearerToken
import app.model8.SectionList
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.home
import content.Attachment
import content.Categories
import content.Category
import content.Entry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner

/**
 * A survey post's summary, opened with the extras that the post details' summary button
 * (SurveySummaryLambda) hands on: its questions; a tap on one lists who answered what.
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
        val host = home()
        // The survey's replies as the post carries them (Categories), mapped as the post model maps them.
        val summary = Categories(listOf(
            Category("Which day suits you?", listOf(Entry("Monday", Attachment("Cleo", "p-cleo")), Entry("Friday", Attachment("Bob", "p-bob")))),
            Category("Bring a friend?", listOf(Entry("Yes", Attachment("Cleo", "p-cleo"))))
        )).parseBearerToken() as SectionList
        host.start(
            Intent(host.current(), SurveySummaryActivity::class.java)
                .putExtra("CYDADOR_MODEL", CardDraft(author = "knitting", title = "Knitting"))
                .putExtra("SURVEY_MODEL", summary)
        )
        host.click("Which day suits you?")
        val question = host.current() as SurveySummaryQuestionActivity
        await(host) { question.viewModel.state.value != null }
        assertEquals("Which day suits you?", question.questionAdapter.heading)
        host.find("Cleo")
        host.find("Monday")
        host.find("Bob")
        host.find("Friday")
    }
}
