package com.cydador.android.ui.cydador.settings.yourprofile.editprofile.questionnaire

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.category.ColorPalette
import app.item.ParcelableItem
import app.question.mapping.toModelQuestions
import app.questionnaire.question.Question
import app.ui.questionnaire.QuestionnaireFragment
import base.FragmentHost
import com.vitastudent.my.R
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * Edits the answers of a persona's required info. The edit settings screen starts it for result
 * (request 432) with an EditConfig, and reads the answers back from a Result.
 */
class PersonaEditQuestionnaireActivity : FragmentHost() {

    @Parcelize
    data class EditConfig(
        val personaId: String,
        val name: String?,
        val palette: ColorPalette,
        val items: List<ParcelableItem>,
        val showGuide: Boolean,
        val showWelcomeKickPing: Boolean
    ) : Parcelable {
        override fun toString() = "\u2588\u2588"
    }

    @Parcelize
    data class Result(val date: Date, val items: List<ParcelableItem>) : Parcelable {
        override fun toString() = "\u2588\u2588"
    }

    private val config by lazy { intent.getParcelableExtra<EditConfig>("arg.personaeditquestionnaire.config")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        val configuration = QuestionnaireFragment.Configuration(config.palette, false, config.items, title = config.name)
        val fragment = QuestionnaireFragment.newInstance(configuration, object : QuestionnaireFragment.QuestionnaireListener {
            override fun onQuestionnaireFinished(questions: List<Question>) = finishWith(questions)

            override fun onDocumentsRequested(questions: List<Question>) = finishWith(questions)
        })
        supportFragmentManager.beginTransaction().replace(R.id.fl_afc_container, fragment, null).commit()
    }

    private fun finishWith(questions: List<Question>) {
        setResult(RESULT_OK, Intent().putExtra("arg.personaeditquestionnaire.result", Result(Date(), questions.toModelQuestions())))
        finish()
    }
}
