/*
 * Binds the string options of a MultiChoice poll to vote rows through BaseOptionAdapter, using
 * each string as both its text and its summary label. Before results exist, bindNoResults tints
 * rows according to whether poll.value is set and marks the chosen one. With results, bindResults
 * gives the chosen option palette colors and the rest losing colors. Taps go through
 * OptionTapListener, SelectedTapListener or UnselectedTapListener, and each reports the option
 * string to onSelectionChanged.
 */
package app.poll.options

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.calendar.tintDrawableRes
import app.category.ColorPalette
import app.model8.Order
import app.model8.Selection
import app.ui.bindings.ItemHolderBinding
import app.ui2.show
import com.vitastudent.my.R

/**
 * Rows map one to one onto group.tags. The row count and the bound option both come from that list
 * by position.
 */
class TextOptionAdapter(
    val group: Selection.MultiSelection.MultiChoice,
    val onSelectionChanged: (String) -> Unit,
    enabled: Boolean,
    onAvatarClicked: ((Order) -> Unit)?,
) : BaseOptionAdapter<TextOptionAdapter.TextOptionViewHolder>(group, enabled, onAvatarClicked) {

    override fun getItemCount(): Int {
        return group.tags.size
    }

    override fun createHolder(binding: ItemHolderBinding): TextOptionViewHolder {
        // onSelectionChanged becomes the holder's onOptionSelected, which the tap listeners call.
        return TextOptionViewHolder(binding, group, showPercentage, onOptionClick, onSelectionChanged)
    }

    /**
     * colorScheme is read on every bind, so a palette change shows after the rows rebind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val viewHolder = holder as TextOptionViewHolder
        viewHolder.bindOption(group.tags[pos], colorScheme)
    }

    class TextOptionViewHolder(
        binding: ItemHolderBinding,
        poll: Selection.MultiSelection.MultiChoice,
        showPercentage: Boolean,
        onVoteClick: ((Order) -> Unit)?,
        val onOptionSelected: ((String) -> Unit)?,
    ) : OptionViewHolder<String, Selection.MultiSelection.MultiChoice>(
        binding,
        poll,
        showPercentage,
        onVoteClick,
        StringIdentityFunction,
    ) {

        override fun bindNoResults(option: String, palette: ColorPalette) {
            // Could not find result information for this vote - probably because we haven't loaded the vote yet
            binding.background.background = AppCompatResources.getDrawable(binding.root.context, R.drawable.bg_vote_option)

            // Colors depend on whether an answer has been selected yet
            if (poll.value == null) {
                // With nothing chosen, every row gets its palette color by position.
                binding.background.background.tintDrawableRes(
                    itemView.context,
                    resolveColor(palette)
                )

                // With no answer chosen, taps are wired only while poll.isEnabled is false.
                if (!poll.isEnabled) {
                    binding.background.setOnClickListener(OptionTapListener(this, option))
                }
            } else {
                // Passing option == poll.value as enabled gives the chosen row its palette color
                // and every other row disabled_grey.
                binding.background.background.tintDrawableRes(itemView.context, resolveColor(palette, option == poll.value))

                // Only the chosen row shows the mark; the others stay GONE because bindOption
                // reset it.
                if (option == poll.value) {
                    bounce(itemView)
                    binding.selected.show()
                }
            }
        }

        override fun bindResults(option: String, summary: Order, palette: ColorPalette) {
            if (poll.value == option) {
                binding.selected.show()
                binding.percentageIndicator.background.tintDrawableRes(
                    binding.root.context,
                    resolveColor(palette, true)
                )
                binding.percentageValue.background.tintDrawableRes(
                    binding.root.context,
                    resolveColor(palette, true)
                )

                // The chosen row is tappable only when the poll is not enabled and is both
                // optional and pinned.
                if (!poll.isEnabled && poll.isOptional && poll.isPinned) {
                    binding.background.setOnClickListener(SelectedTapListener(this, option))
                }
            } else {
                showLosingColors()

                // For example, with isEnabled false, value "A" and isOptional false, row "B" gets
                // no listener; with value null it would.
                if (!poll.isEnabled && (poll.value == null || poll.isOptional)) {
                    binding.background.setOnClickListener(UnselectedTapListener(this, option))
                }
            }

            // The background is cleared after tinting, so result rows show no option drawable;
            // bindNoResults sets bg_vote_option again if a recycled row returns to that state.
            binding.background.background = null
        }

        override fun optionText(option: String): String {
            return option
        }
    }
}
