/*
 * Shows a question label above a vertical list of choices. bind turns the selection's values into
 * Flag objects, each checked if it is already in the selection's selected list, and hands them to
 * an OptionAdapter. On every select, the selected list is rebuilt from the checked flags. The
 * listener then gets onAnswered or onCleared, depending on the selection's isValid.
 */
package app.ui.questionnaire

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.category.ColorPalette
import app.item.SelectionItem
import app.model8.Flag
import app.poll.options.OptionAdapter
import app.recycler.SpacingDecoration
import app.ui.bindings.OptionsBinding
import com.vitastudent.my.R

internal class PollQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private lateinit var binding: OptionsBinding
    private var listener: QuestionListener<SelectionItem>? = null

    init {
        inflate(context, R.layout.layout_poll_question, this)

        binding = OptionsBinding.bind(this)
        // Set up the recycler view for the list of choices
        binding.options.layoutManager = LinearLayoutManager(context, VERTICAL, false)
        // Adds bottom spacing from a dimension resource between choice rows.
        binding.options.addItemDecoration(SpacingDecoration(bottom = R.dimen.single_vote_spacing))
    }

    fun bind(style: ColorPalette, selection: SelectionItem, listener: QuestionListener<SelectionItem>) {
        this.listener = listener

        binding.label.text = selection.key

        // Map the selection values into local Flag objects to track check/uncheck state
        val flags = selection.values.orEmpty().map {
            // For values [A, B] and selected [B], this gives flags A unchecked and B checked, and
            // a null selected list leaves every flag unchecked.
            Flag(it, selection.selected?.contains(it) == true)
        }

        val adapter = OptionAdapter(
            options = flags,
            onSelect = {
                if (flags.any { it.enabled }) {
                    // Drops flags whose name is null and stores a fresh ArrayList, so the model
                    // does not share the adapter's list.
                    selection.selected = ArrayList(flags.filter { it.enabled }.mapNotNull { it.name })
                } else {
                    // When nothing is checked, selected becomes null rather than an empty list.
                    selection.selected = null
                }

                if (selection.isValid) listener.onAnswered(selection)
                else listener.onCleared(selection)
            }
        ).apply {
            // Applying visual identity
            this.palette = style
            notifyDataSetChanged()
        }

        binding.options.adapter = adapter
    }
}
