/*
 * Refreshes the required-info list whenever a new question-to-answers map arrives. It stops the
 * loading indicator and rebuilds the adapter's question list from the map, carrying each
 * question's expanded flag over to its new entry. It then shows or hides the save button from the
 * editable flag of the current content state. All the state it touches is owned by the activity:
 * its adapter, its loading controller and its view model.
 */
package requiredinfo3

import androidx.lifecycle.Observer
import app.item.ParcelableItem
import app.ui2.setVisible
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.cydador.settings.requiredinfo.CydadorRequiredInfoSettingsActivity
import com.vitastudent.my.R
import requiredinfo.RequiredInfoDetailsAdapter.CompleteQuestion

class AnswerMapObserver(
    private val activity: CydadorRequiredInfoSettingsActivity
) : Observer<Map<ParcelableItem, List<String>>?> {

    override fun onChanged(map: Map<ParcelableItem, List<String>>?) {
        activity.loadingController.cancel()
        // A null map is treated as empty, so the list is cleared instead of keeping stale entries.
        val answers = map ?: mutableMapOf<ParcelableItem, List<String>>()
        activity.adapter?.let { adapter ->
            val oldValues = adapter.completeQuestions.toMutableList()
            adapter.completeQuestions.clear()
            // Entries follow the map's iteration order. Expanded state is matched by label
            // afterwards, so when several new entries share a label, only the first one found gets
            // the old flag.
            adapter.completeQuestions.addAll(answers.map { entry -> CompleteQuestion(entry.key, entry.value) })
            // Keep the expanded state of questions that are still shown
            oldValues.forEach { old ->
                adapter.completeQuestions.find { old.question.label.equals(it.question.label) }?.let { new ->
                    new.expanded = old.expanded
                }
            }
            adapter.notifyDataSetChanged()
        }

        // contentState.value!! throws if no content state has been set. The view model sets it
        // before calling loadPersonas, which is what produces the answer map.
        activity.findViewById<PaletteSolidGradientButton>(R.id.btn_apris_save)
            .setVisible(activity.viewModel.contentState.value!!.editable)
    }
}
