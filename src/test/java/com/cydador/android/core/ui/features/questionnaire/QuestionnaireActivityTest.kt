/*
 * Checks that finishing the questionnaire screen returns its answers. The activity is started
 * directly with a configuration holding one text question, so that question is the last one. The
 * test types an answer, lets a second of main-looper time pass, and taps continue. It then expects
 * the activity to be finishing with RESULT_OK and a parcelable result whose single answer carries
 * the typed text.
 */
package com.cydador.android.core.ui.features.questionnaire

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.category.ColorPalette
import java.time.Duration
import app.item.ValidatedText
import app.ui.questionnaire.QuestionnaireFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.AppRunner

/** The questionnaire screen (asked before paying a payment request): answering the last question hands the answers back. */
@RunWith(AppRunner::class)
class QuestionnaireActivityTest {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    @Test
    fun answeringTheLastQuestionReturnsTheAnswers() {
        val app = RuntimeEnvironment.getApplication()
        // One ValidatedText question with the id q1; the remaining arguments are passed as shown.
        val question = ValidatedText("q1", "Your student number", null, true, false, null, null, null, null)
        // The question list has a single entry, so continuing from it is answering the last
        // question.
        val configuration = QuestionnaireFragment.Configuration(ColorPalette.values()[0], true, listOf(question))
        val host = AppHost()
        // The configuration travels as an intent extra under the key the activity reads.
        val activity = host.start(Intent(app, QuestionnaireActivity::class.java)
            .putExtra("arg.questionnaire.configuration", configuration))
        host.type("input", "S1234")
        // The user takes a moment to answer: the continue button drops clicks that come too soon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("continue_action")

        // The activity only finishes after continue, so this shows the tap was accepted.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result is read back under the same key family as the configuration, from the intent
        // set with the result.
        val result = shadowOf(activity).resultIntent
            .getParcelableExtra<QuestionnaireActivity.QuestionnaireResult>("arg.questionnaire.result")!!
        // single() fails unless exactly one answer came back.
        assertEquals("S1234", (result.answers.single() as ValidatedText).text)
    }
}
