/*
 * Shows a list of poll models in a RecyclerView, giving each row one of three layouts picked by
 * the model's Selection subtype. getItemViewType turns the subtype into 0, 1 or 2,
 * onCreateViewHolder inflates the layout for that number, and onBindViewHolder casts the item back
 * to the same subtype. The numbers must agree across all three methods. Edits made in a row are
 * written into the model first, and then onItemClick is called with that model so the caller sees
 * the new value.
 */
package app.form.ui

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model8.Selection
import app.poll.PollModel
import app.poll.options.OptionAdapter
import app.poll.options.SelectionOptionAdapter
import app.recycler.SpacingDecoration
import app.text2.StringTextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.vitastudent.my.R

class PollAdapter(val items: List<PollModel>, val onItemClick: (PollModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * For example, a Selection.ListChoice at position 3 gives 1, so it gets the survey layout and
     * is later cast as ListChoice. Any other PollModel throws here, so the list may hold only
     * these three subtypes.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is Selection.MultiSelection -> 0
        is Selection.ListChoice -> 1
        is Selection.Toggle -> 2
        else -> throw IllegalStateException("Unknown poll type for adapter")
    }

    /** Creates the view holder for vote, survey and unknown items. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> QuestionViewHolder(inflater.inflate(R.layout.layout_form_question_item_view, parent, false))
            1 -> SurveyViewHolder(inflater.inflate(R.layout.layout_form_survey_item_view, parent, false))
            2 -> UnknownViewHolder(inflater.inflate(R.layout.layout_form_unknown_item_view, parent, false))
            else -> throw IllegalStateException("Unknown view type ($viewType) for adapter")
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The holder class picks the branch, and the cast on the next line is safe only because
        // each subtype is paired with exactly one holder type.
        if (viewHolder is QuestionViewHolder) {
            val vote = items[position] as Selection.MultiSelection
            val itemView = viewHolder.itemView

            itemView.findViewById<TextView>(R.id.tv_lfqiv_label).text =
                vote.key

            // The layout manager is replaced on every bind, including when a recycled row is bound
            // again.
            itemView.findViewById<RecyclerView>(R.id.rv_lfqiv_options)
                .layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)

            // A recycled row already has its spacing decoration, so checking the count stops a
            // second one from being added on each bind.
            if (itemView.findViewById<RecyclerView>(R.id.rv_lfqiv_options).itemDecorationCount == 0) itemView.findViewById<RecyclerView>(R.id.rv_lfqiv_options).addItemDecoration(
                SpacingDecoration(
                    bottom = R.dimen.post_vote_options_bottom
                )
            )

            // MultiList rows report a click by passing the vote to onItemClick without changing
            // it.
            if (vote is Selection.MultiSelection.MultiList) {
                itemView.findViewById<RecyclerView>(R.id.rv_lfqiv_options)
                    .adapter = OptionAdapter(
                    vote.items,
                    { onItemClick(vote) },
                    true,
                    R.color.maintenance_form_option_buttons_disabled,
                    R.color.maintenance_form_option_buttons_disabled_text
                )
            } else if (vote is Selection.MultiSelection.MultiChoice) {
                // For MultiChoice the current value goes in, and the callback stores the new
                // selection in vote.value before calling onItemClick, so the listener reads the
                // updated value.
                itemView.findViewById<RecyclerView>(R.id.rv_lfqiv_options)
                    .adapter = SelectionOptionAdapter(
                    vote.tags,
                    vote.value,
                    {
                        vote.value = it
                        onItemClick(vote)
                    },
                    false,
                    clickable = true,
                    defaultColor = R.color.maintenance_form_option_buttons_disabled,
                    selectedColor = R.color.maintenance_form_option_buttons_disabled_text,
                )
            }
        } else if (viewHolder is SurveyViewHolder) {
            // Only the first option of a ListChoice is shown and edited, and first() throws
            // NoSuchElementException if options is empty.
            val question = items[position] as Selection.ListChoice
            val itemView = viewHolder.itemView

            itemView.findViewById<TextView>(R.id.tv_lpisq_question).text =
                question.options.first().key

            val answerInput = itemView.findViewById<TextInputEditText>(R.id.et_lpisq_answer)
            // A recycled row drops the watcher of the question it showed before setText runs.
            (answerInput.getTag(R.id.et_lpisq_answer) as? TextWatcher)?.let { answerInput.removeTextChangedListener(it) }
            // No watcher is attached at this point, so loading the stored answer does not write
            // back or trigger onItemClick.
            answerInput.setText(question.options.first().value)

            // The watcher holds this row's question and writes each edit into its first option.
            val answerWatcher = StringTextWatcher {
                question.options.first().value = it
                onItemClick(question)
            }
            answerInput.addTextChangedListener(answerWatcher)
            // Keeping the watcher as a tag lets the next bind of this view find it and remove it.
            answerInput.setTag(R.id.et_lpisq_answer, answerWatcher)
        } else if (viewHolder is UnknownViewHolder) {
            val unknownItem = items[position] as Selection.Toggle
            val itemView = viewHolder.itemView

            itemView.findViewById<TextView>(R.id.tv_lfuiv_question).text = unknownItem.label
        }
    }

    /**
     * These holders store no state and only mark which layout a row was inflated with.
     */
    inner class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class SurveyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class UnknownViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
