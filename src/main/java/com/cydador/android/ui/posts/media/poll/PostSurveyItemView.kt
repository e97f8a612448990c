/*
 * Inflates a survey layout whose questions are listed in a vertical RecyclerView, with
 * main-action, submit and close buttons. Children are looked up once through findCachedView and
 * kept in a map. The palette setter recolors the buttons and, once bindState has built an adapter,
 * hands it the palette and refreshes every row; before that the value is only stored, and
 * bindState passes it to the new adapter. Each bindState replaces the adapter and the buttons'
 * listeners with ones built over the given state.
 */
package com.cydador.android.ui.posts.media.poll

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.ColorPalette
import app.model8.Selection
import app.recycler.SpacingDecoration
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.vitastudent.my.R
import poll.SurveyQuestionsAdapter
import poll.SurveyShowResponsesListener
import poll.SurveySubmitEnabler
import poll.SurveySubmitListener

/**
 * Custom view for displaying a survey.
 */
class PostSurveyItemView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    // Created on first lookup; maps a view id to its child so findViewById runs at most once per
    // id.
    private var viewCache: HashMap<Int, View>? = null
    var onSurveySubmitted: ((resultInfo: Selection.ListChoice) -> Unit)? = null
    var onShowResultsClicked: (() -> Unit)? = null
    var onShowResponsesClicked: (() -> Unit)? = null
    var onCloseClicked: (() -> Unit)? = null
    var submitted: Boolean = false
    // Null until the first bindState and replaced on each later one, so the palette setter has to
    // skip it while null.
    private var adapter: SurveyQuestionsAdapter? = null

    // Runs once per view: the list gets a vertical, non-reversed layout manager and a
    // bottom-spacing decoration here, so rebinding never stacks extra decorations.
    init {
        View.inflate(context, R.layout.layout_post_item_survey, this)

        (findCachedView(R.id.rv_lpis_questions) as RecyclerView)
            .layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        (findCachedView(R.id.rv_lpis_questions) as RecyclerView)
            .addItemDecoration(
                SpacingDecoration(
                    bottom = R.dimen.post_survey_answers_bottom
                )
            )
    }

    var palette = ColorPalette.DEFAULT
        set(value) {
            field = value
            (findCachedView(R.id.btn_lpis_main_action) as PaletteSolidGradientButton)
                .applyPalette(value)
            (findCachedView(R.id.btn_lpis_submit) as PaletteSolidGradientButton).applyPalette(value)

            adapter?.let {
                it.textStyle = value
                // Rows pick up the new style only when rebound, hence the full refresh.
                it.notifyDataSetChanged()
            }
            (findCachedView(R.id.btn_lpis_close) as PaletteSolidGradientButton).applyPalette(value)
        }

    /**
     * Shows the survey's questions. While she may answer it (answerable), each takes her answer and submit,
     * enabled once every question has one, sends them (onSurveySubmitted). Where the post carries its
     * summary, the main action shows the survey's responses (onShowResponsesClicked).
     */
    fun bindState(state: Selection.ListChoice, answerable: Boolean) {
        adapter = SurveyQuestionsAdapter(state.options, answerable, SurveySubmitEnabler(this, state)).also { it.textStyle = palette }
        (findCachedView(R.id.rv_lpis_questions) as RecyclerView).adapter = adapter
        val submit = findCachedView(R.id.btn_lpis_submit)
        submit.visibility = if (answerable) View.VISIBLE else View.GONE
        submit.setOnClickListener(SurveySubmitListener(this, state))
        // A second enabler over the same view and state runs at once, so submit's enabled state is
        // set on bind rather than waiting for a call from the adapter.
        SurveySubmitEnabler(this, state).invoke()
        val responses = findCachedView(R.id.btn_lpis_main_action)
        // Hidden when the state has no info.
        responses.visibility = if (state.info == null) View.GONE else View.VISIBLE
        responses.setOnClickListener(SurveyShowResponsesListener(this))
        findCachedView(R.id.btn_lpis_close).visibility = View.GONE
    }

    private fun findCachedView(@IdRes id: Int): View {
        if (null == viewCache) {
            viewCache = HashMap()
        }

        var view = viewCache!![id]
        if (null == view) {
            view = this.findViewById(id)
            viewCache!![id] = view
        }
        // Throws if the id is not in the inflated layout, since findViewById then returns null.
        return view!!
    }
}
