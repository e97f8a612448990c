/*
 * Shows a single-choice poll question as a labelled vertical list of options and reports each pick
 * to a QuestionListener. The init block inflates the layout and sets up the list once. bind then
 * installs a new SelectionOptionAdapter. Each selection is written back into the item's text, and
 * the item is reported as answered or cleared depending on whether it is valid afterwards.
 */
package app.ui.questionnaire

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.ColorPalette
import app.item.ListTextItem
import app.poll.options.SelectionOptionAdapter
import app.recycler.SpacingDecoration
import app.ui.bindings.OptionsBinding
import com.vitastudent.my.R

class PollQuestionView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: OptionsBinding
    /**
     * Stored on bind, but the selection callback calls the listener argument directly.
     */
    private var answerListener: QuestionListener<ListTextItem>? = null

    init {
        inflate(context, R.layout.layout_poll_question, this)
        binding = OptionsBinding.bind(this).apply {
            options.setNestedScrollingEnabled(true)
            options.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            options.addItemDecoration(SpacingDecoration(bottom = R.dimen.single_vote_spacing))
        }
    }

    fun bind(palette: ColorPalette, item: ListTextItem, listener: QuestionListener<ListTextItem>) {
        answerListener = listener
        binding.label.text = item.key
        // A new adapter is created on every bind. Earlier selection state survives only in
        // item.text, which seeds selectedOption.
        binding.options.adapter = SelectionOptionAdapter(
            options = item.values.orEmpty(),
            selectedOption = item.text,
            onOptionSelected = { selection ->
                item.text = selection

                if (item.isValid) {
                    listener.onAnswered(item)
                } else {
                    listener.onCleared(item)
                }
            },
            selectable = false,
            clickable = true,
        ).apply {
            this.colorScheme = palette
            notifyDataSetChanged()
        }
    }
}
