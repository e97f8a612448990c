/*
 * Renders each ReplyRetrievalState on BriveVelDisplayActivity. Loading toggles the progress view,
 * and NoInternet and Error each show an error message. Retrieved fills the activity's adapters:
 * first the header with author and recipient, then fixed persona rows and the items for each
 * section, and last the optional note and attachments. One DraneLioLauncher is shared by the
 * persona rows and the list-choice callback, so every persona tap goes through the same launcher.
 */
package brivevel

import androidx.lifecycle.Observer
import app.brivevel.AdditionalCommentsItem
import app.brivevel.AttachmentItem
import app.brivevel.CreatedByItem
import app.brivevel.MultiplePersonaChoiceItem
import app.brivevel.SingleChoicePollItem
import app.brivevel.SinglePersonaChoiceItem
import app.brivevel.SurveyPollItem
import app.mapper.Mappers
import app.model8.Selection
import app.ui2.ViewUtils
import com.cydador.android.ui.posts.brivevel.BriveVelDisplayActivity
import com.vitastudent.my.R

class ShowStateObserver(val activity: BriveVelDisplayActivity) : Observer<BriveVelViewModel.ReplyRetrievalState> {

    override fun onChanged(state: BriveVelViewModel.ReplyRetrievalState) {
        // The progress view shows only for Loading; the other states hide it, and the object
        // states compare by identity.
        activity.progressView.setVisible(state === BriveVelViewModel.ReplyRetrievalState.Loading)
        if (state === BriveVelViewModel.ReplyRetrievalState.NoInternet) {
            BriveVelDisplayActivity.showError(activity,
                R.string.no_internet
            )
        } else if (state === BriveVelViewModel.ReplyRetrievalState.Error) {
            BriveVelDisplayActivity.showError(activity,
                R.string.error_try_again
            )
        } else if (state is BriveVelViewModel.ReplyRetrievalState.Retrieved) {
            val display = state.display
            x00.a_2.a.a("showUI() called with: briveVelDisplay = $display")
            activity.binding.toolbar.setTitle(display.title)
            ViewUtils.setHidden(activity.binding.toolbar)
            val headerAdapter = activity.headerAdapter
            // The author is asserted non-null; recipient is null when the view model skipped the
            // persona lookup.
            headerAdapter.update(headerAdapter.wrap(listOf(CreatedByItem(activity.replyContext().palette, display.author!!, display.recipient))),
                true,
                null)
            val profileLauncher: DraneLioLauncher = DraneLioLauncher(activity)
            val adapter = activity.adapter
            val items = Mappers.listOfOrEmpty(
                PersonaActionItem(profileLauncher),
                PersonaMenuItem(profileLauncher)
            )
            // The persona rows are appended to the adapter's existing items rather than replacing
            // them.
            adapter.items().addAll(items)
            val itemsAdapter = activity.itemsAdapter
            val items2: MutableList<List<*>> = ArrayList()
            // Each selection kind yields its own items; kinds not matched below add nothing.
            for (selection in display.sections) {
                var items3: List<*>? = null
                if (selection is Selection.MultiSelection.MultiChoice) {
                    items3 =
                        listOf(SingleChoicePollItem(activity.replyContext().palette, selection))
                } else if (selection is Selection.TextSelection.TextChoice) {
                    // Personas are keyed by defaultName, so a value with no matching group passes
                    // null.
                    items3 = listOf<Any>(SinglePersonaChoiceItem(activity.replyContext().palette,
                        selection,
                        display.personas[selection.value]))
                } else if (selection is Selection.TextSelection.TextListChoice) {
                    val personaChoiceCallback =
                        ReplyPersonaLambda(activity, display, profileLauncher)
                    // Only the personas picked in this selection
                    val selectedAuthors: MutableMap<String?, Persona> = LinkedHashMap()
                    // Keeps personas whose defaultName is among the selection's values: personas
                    // {a: A, b: B} with values [b, x] leave only B.
                    for ((key, value1) in display.personas) {
                        val values = selection.values
                        if (values != null && values.contains(value1!!.defaultName)) {
                            selectedAuthors[key] = value1
                        }
                    }
                    val authorList = selectedAuthors.values.toHashSet()
                    items3 = listOf<Any>(MultiplePersonaChoiceItem(activity.replyContext().palette,
                        personaChoiceCallback,
                        selection,
                        authorList))
                } else if (selection is Selection.ListChoice) {
                    // A list choice becomes one SurveyPollItem per option, in option order.
                    val surveyItems = ArrayList<Any>()
                    items3 = surveyItems
                    val options = selection.options
                    for (pair in options) {
                        surveyItems.add(SurveyPollItem(activity.replyContext().palette, pair))
                    }
                }
                if (items3 != null) {
                    items2.add(items3)
                }
            }
            // Flattening keeps section order, and distinct drops items that compare equal.
            val items4 = items2.flatten().distinct()
            itemsAdapter.update(itemsAdapter.wrap(items4), true, null)
            val reItem = listOf(ReplyPersonaItem(profileLauncher))
            adapter.items().addAll(reItem)
            val replyNote = display.replyNote
            // The comments item is added only for a non-null, non-blank note.
            if (replyNote != null && !replyNote.isBlank()) {
                val contentAdapter = activity.contentAdapter
                contentAdapter.update(contentAdapter.wrap(listOf(AdditionalCommentsItem(replyNote))),
                    true,
                    null)
            }
            val attachments = display.attachments
            // All attachments share one AttachmentItem, added only when the list is non-null and
            // non-empty.
            if (attachments != null && !attachments.isEmpty()) {
                val attachmentAdapter = activity.attachmentAdapter
                attachmentAdapter.update(attachmentAdapter.wrap(listOf(AttachmentItem(activity.replyContext().palette, attachments))),
                    true,
                    null)
            }
            // Refresh runs last, after the persona rows were appended to adapter.items().
            adapter.refresh()
        }
    }
}
