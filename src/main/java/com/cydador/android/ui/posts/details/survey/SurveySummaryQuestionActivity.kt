/*
 * Shows the answers for one survey section. The card draft and the section come from intent
 * extras, and the section's items fill a list. Each item's detail becomes an attachment that is
 * fetched through the view model's syncer. Results arrive on the main thread in
 * SurveyAnswerClickHandler, and state changes reach the screen through SurveyQuestionObserver.
 * Tapping an item starts another screen by action name, passing the draft's author and the item's
 * subtitle. injectComponent must run before viewModel is read, because the lazy getter unwraps the
 * factory.
 */
package com.cydador.android.ui.posts.details.survey

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.feedback.BaseActivity
import app.cards.draft.CardDraft
import com.vitastudent.my.R
import app.component.AppComponent
import app.calendar.tintDrawableRes
import app.calendar.withPackage
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Objects
import kotlinx.android.synthetic.main.activity_survey_summary_question.*
import app.links.LinkHost
import app.recycler.SpacingDecoration
import app.model8.Section
import surveysummary.SurveyAnswerClickHandler
import surveysummary.SurveyQuestionAdapter
import surveysummary.SurveyQuestionErrorHandler
import surveysummary.SurveyQuestionObserver
import surveysummary.SurveyQuestionViewModel
import app.sync3.Syncer

class SurveySummaryQuestionActivity : BaseActivity() {

    @JvmField
    var viewModelFactory: SurveyQuestionViewModel.SurveyQuestionViewModelFactory? = null

    /**
     * Created on first access and held in this activity's viewModelStore. It throws if
     * viewModelFactory is still null.
     */
    val viewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory!!)
            .get(SurveyQuestionViewModel::class.java)
    }

    val questionAdapter = SurveyQuestionAdapter()

    override fun injectComponent(appComponent: AppComponent) {
        val context = Objects.requireNonNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method")
        val linkHost = LinkHost(context, 0)
        // The Syncer built over the content API goes into the factory, and onCreate reaches it
        // again as viewModel.syncer.
        val s = Syncer(Objects.requireNonNull(appComponent.getContentApi(), "Cannot return null from a non-@Nullable component method"))
        viewModelFactory = SurveyQuestionViewModel.SurveyQuestionViewModelFactory(
            linkHost = linkHost,
            syncer = s
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_summary_question)

        toolbar_asdq.setNavigationOnClickListener { onBackPressed() }

        // Either missing extra stops startup with IllegalArgumentException before any fetch or
        // binding happens.
        val cydadorModel = intent.getParcelableExtra<CardDraft>("CYDADOR_MODEL")
            ?: throw IllegalArgumentException("You can't open SurveySummaryQuestionActivity without specified CydadorModel object")

        val questionModel = intent.getParcelableExtra<Section>("QUESTION_MODEL")
            ?: throw IllegalArgumentException("You can't open SurveySummaryActivity without specified SurveySummaryQuestionModel object")

        // One attachment is built per section item, so a section with three items requests three
        // attachments. A null author is sent as an empty id. Callbacks run on the main thread, and
        // the returned disposable is kept in the view model.
        viewModel.disposables.add(
            viewModel.syncer.fetchAll(
                id = cydadorModel.author ?: "",
                attachments = questionModel.items.map { it.detail.toAttachment() },
                scheduler = AndroidSchedulers.mainThread(),
                onNext = SurveyAnswerClickHandler(viewModel, questionModel),
                onError = SurveyQuestionErrorHandler
            )
        )

        // The observer is registered after the fetch starts, so a state set before it is added
        // still reaches it once the activity starts.
        viewModel.state.observe(this, SurveyQuestionObserver(this))

        // The list is filled at once from the extra's items and does not wait for the fetch.
        bindQuestion(questionModel)
        val palette = cydadorModel.palette
        toolbar_asdq.navigationIcon?.tintDrawableRes(this, palette.colorRes())
        // The handler receives the tapped item. Its subtitle, or an empty string when it is null,
        // goes with the draft's author as extras on an action-based intent.
        questionAdapter.onItemClick = { personaItem ->
            startActivity(
                Intent("action.launch.dranelio")
                    .withPackage(this)
                    .putExtra("arg.dranelio.padoqid", cydadorModel.author)
                    .putExtra("arg.dranelio.personaid", personaItem.subtitle ?: "")
            )
        }
    }

    /**
     * Sets the title, then attaches the adapter and replaces its items. Each call adds another
     * SpacingDecoration, so calling this more than once stacks the bottom spacing.
     */
    fun bindQuestion(question: Section) {
        toolbar_asdq.title = question.heading
        rv_csdq_recycler.adapter = questionAdapter
        rv_csdq_recycler.layoutManager = LinearLayoutManager(this)
        rv_csdq_recycler.addItemDecoration(SpacingDecoration(bottom = R.dimen.survey_details_questions_bottom))
        questionAdapter.heading = question.heading
        questionAdapter.items.clear()
        questionAdapter.items.addAll(question.items)
        questionAdapter.notifyDataSetChanged()
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
