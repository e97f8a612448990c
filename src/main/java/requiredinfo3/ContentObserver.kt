/*
 * Reacts to each content state by building the results adapter once and then re-colouring the
 * screen. The first state creates the adapter with its editable flag and binds it to the list.
 * Later states only update the stored palette and the tint of the toolbar icon, the adapter, the
 * save button and the progress bar. The adapter's answer callback looks through the view model's
 * personas for the clicked question. For each persona that matches, it builds one
 * RequiredInfoAnswer and then opens the answers screen with all of them.
 */
package requiredinfo3

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.item.ListTextItem
import app.item.SelectionItem
import app.question.mapping.toModelQuestion
import app.questionnaire.question.ChoiceQuestion
import app.questionnaire.question.MultiChoiceQuestion
import app.questionnaire.question.Question
import app.questionnaire.question.TextQuestion
import android.view.View
import app.mapper.nullIfBlank
import drawables.tint
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.cydador.settings.requiredinfo.CydadorRequiredInfoSettingsActivity
import com.cydador.android.ui.cydador.settings.requiredinfo.answers.CydadorRequiredInfoAnswersActivity
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import app.requiredinfo.RequiredInfoAnswer
import requiredinfo.RequiredInfoDetailsAdapter

class ContentObserver(
    private val activity: CydadorRequiredInfoSettingsActivity
) : Observer<RequiredInfoViewModel.ContentState> {

    override fun onChanged(it: RequiredInfoViewModel.ContentState) {

        // The adapter is created only once, so the editable flag comes from the first content
        // state alone; later changes to editable do not reach the adapter.
        if (activity.adapter == null) {
            val adapter = RequiredInfoDetailsAdapter(RequiredInfoDetailsAdapter.Mode.RESULTS, it.editable)
            // The callback receives the clicked item and an optional manual entry as a pair.
            adapter.onAnswerChanged = { (item, manualEntry) ->
                val dateRanges = activity.viewModel.personas

                var matchingQuestion: Question? = null

                val timestamps = dateRanges.mapNotNull { group ->
                    var clickedAnswer = manualEntry
                    // matchingQuestion is reassigned for every persona group and checked right
                    // afterwards, so it only ever refers to the current group's match.
                    matchingQuestion = group.dateRange?.entries?.find {
                        val matchesQuestion = it.title == item.label
                        if (manualEntry != null) {
                            // With a manual entry, an entry matches only when its title equals the
                            // item label and its answer agrees. Text and choice questions need
                            // equal answers; a multi-choice question needs the entry among its
                            // selected values. Any other type throws, which aborts the whole
                            // callback.
                            val matchesAnswer = when (it) {
                                is TextQuestion -> it.answer == manualEntry
                                is ChoiceQuestion -> it.answer == manualEntry
                                is MultiChoiceQuestion -> it.selected?.contains(manualEntry) == true
                                else -> throw IllegalStateException("Unsure how to handle this question type")
                            }
                            matchesQuestion && matchesAnswer
                        } else {
                            // Without a manual entry the text answer of the matched question is shown
                            clickedAnswer = if (matchesQuestion && it is TextQuestion) it.answer else null
                            // clickedAnswer is rewritten for every entry examined. Because find
                            // stops at the first hit, it ends up holding the found entry's text
                            // answer, or null when that entry is not a text question.
                            matchesQuestion && it.isValid
                        }
                    }

                    // The match must also be valid once converted with toModelQuestion. A group
                    // that fails either check yields null and is dropped by mapNotNull.
                    if (matchingQuestion != null && matchingQuestion!!.toModelQuestion().isValid) {
                        // List-text and selection items are marked as allowing several answers.
                        val multiple = item is ListTextItem || item is SelectionItem
                        // The manual entry passed through nullIfBlank takes precedence. When that
                        // gives null, the answer found during the search is used instead.
                        clickedAnswer = manualEntry.nullIfBlank() ?: clickedAnswer
                        RequiredInfoAnswer(group.defaultName, group.description, clickedAnswer, multiple)
                    } else null
                }

                if (timestamps.isNotEmpty()) {
                    // The answers screen opens only if at least one persona matched. The palette
                    // is read from the activity at click time, so the latest one is sent.
                    activity.startActivity(Intent(activity, CydadorRequiredInfoAnswersActivity::class.java)
                        .putExtra("palette", activity.palette as java.io.Serializable)
                        .putExtra("question",
                            item
                        )
                        .putParcelableArrayListExtra(
                            "answers",
                            ArrayList(timestamps))
                    )
                }
            }
            activity.adapter = adapter
            (activity.findViewById<View>(R.id.rv_apris_info) as RecyclerView).adapter = adapter
        }

        activity.apply {
            // Stored on the activity so that the answer callback and the other views use the most
            // recent palette.
            palette = it.palette
            val crumb = findViewById<View>(R.id.toolbar_apris) as Toolbar
            // Only tints the icon when the toolbar has one.
            crumb.navigationIcon?.tint(this@apply, it.palette.colorRes())

            adapter?.apply {
                accentColor = it.palette
                notifyDataSetChanged()
            }

            (findViewById<View>(R.id.btn_apris_save) as PaletteSolidGradientButton).apply {
                applyPalette(it.palette)
            }

            (findViewById<View>(R.id.mpb_apris_loading) as MaterialProgressBar).currentDrawable?.tint(
                this@apply,
                it.palette.colorRes()
            )
        }
    }
}
