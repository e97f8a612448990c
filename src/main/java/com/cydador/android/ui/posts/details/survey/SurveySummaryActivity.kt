/*
 * Lists a survey's sections from the "SURVEY_MODEL" extra in a spaced vertical list. Tapping a
 * section opens SurveySummaryQuestionActivity with that section and the "CYDADOR_MODEL" card
 * draft. Both extras are required, and a missing one throws IllegalArgumentException. The
 * toolbar's back icon is tinted with the draft's palette color.
 */
package com.cydador.android.ui.posts.details.survey

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.feedback.BaseActivity
import app.cards.draft.CardDraft
import com.vitastudent.my.R
import app.component.AppComponent
import app.calendar.tintDrawableRes
import kotlinx.android.synthetic.main.activity_survey_summary.*
import app.recycler.SpacingDecoration
import app.model8.SectionList
import surveysummary.SurveySectionAdapter

class SurveySummaryActivity : BaseActivity() {

    /**
     * Created with the activity, so onSectionClick can be assigned on it before any rows are
     * tapped.
     */
    val questionAdapter = SurveySectionAdapter()

    /**
     * Nothing is injected, since this screen uses no view model or factory.
     */
    override fun injectComponent(appComponent: AppComponent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_summary)
        val personaModel: CardDraft =
            intent!!.getParcelableExtra("CYDADOR_MODEL") ?: throw IllegalArgumentException("You can't open SurveySummaryActivity without specified CydadorModel object")
        val summaryModel = intent!!.getParcelableExtra<SectionList>("SURVEY_MODEL") ?: throw IllegalArgumentException("You can't open SurveySummaryActivity without specified SurveySummaryModel object")
        toolbar_asd.setNavigationOnClickListener { onBackPressed() }
        rv_csd_recycler.adapter = questionAdapter
        rv_csd_recycler.layoutManager = LinearLayoutManager(this)
        rv_csd_recycler.addItemDecoration(SpacingDecoration(bottom = R.dimen.survey_details_questions_bottom))
        // The adapter's list is replaced as a whole and refreshed with notifyDataSetChanged, not
        // with item-level notifications.
        questionAdapter.sections.clear()
        questionAdapter.sections.addAll(summaryModel.sections)
        questionAdapter.notifyDataSetChanged()
        // The tapped section arrives as it and is sent as "QUESTION_MODEL". The next activity
        // reads that extra as a Section.
        questionAdapter.onSectionClick = {
            val intent = Intent(this, SurveySummaryQuestionActivity::class.java)
            intent.putExtra("CYDADOR_MODEL", personaModel)
            intent.putExtra("QUESTION_MODEL", it)
            startActivity(intent)
        }
        val palette = personaModel.palette
        // If the toolbar has no navigation icon, the safe call skips the tint.
        toolbar_asd.navigationIcon?.tintDrawableRes(this, palette.colorRes())
    }
}
