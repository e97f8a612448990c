/*
 * Shows the flags of a MultiList as voting rows on top of BaseOptionAdapter, which supplies
 * showPercentage, onOptionClick and colorScheme. ItemHolder overrides bindResults and
 * bindNoResults and reads the holder's poll flags to decide each row's tint and which click
 * listener it gets. The listeners flip Flag.enabled in place, redraw through updateSelection and
 * then fire onSelectionChanged, which reaches the holder as onSelect.
 */
package app.poll.options

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.calendar.AppHelpers
import app.category.ColorPalette
import app.model8.Flag
import app.model8.Selection.MultiSelection.MultiList
import app.model8.Order
import app.ui.bindings.ItemHolderBinding
import app.ui2.setIconState
import com.vitastudent.my.R

/**
 * Adapter over a MultiList. isClosed becomes the holder's locked flag: locked rows show as
 * selected, hide the check icon and get no new click listener.
 */
class ItemAdapter(
    private val items: MultiList,
    private val onSelectionChanged: (() -> Unit)?,
    enabled: Boolean,
    private val isClosed: Boolean,
    onAvatarClicked: ((Order) -> Unit)?
) : BaseOptionAdapter<ItemAdapter.ItemHolder>(items, enabled, onAvatarClicked) {
    /**
     * The count must come from items.items, the same list onBindViewHolder indexes.
     */
    override fun getItemCount(): Int = items.items.size

    /**
     * onSelectionChanged is handed on as the holder's onSelect, which every click listener here
     * calls after toggling.
     */
    override fun createHolder(binding: ItemHolderBinding): ItemHolder =
        ItemHolder(
            binding,
            items,
            showPercentage,
            onOptionClick,
            isClosed,
            onSelectionChanged
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.items[position]
        (holder as ItemHolder).bindOption(item, colorScheme)
    }

    class ItemHolder(
        binding: ItemHolderBinding,
        options: MultiList,
        showPercentage: Boolean,
        onVoteClick: ((Order) -> Unit)?,
        private val locked: Boolean,
        val onSelect: (() -> Unit)?
    ) : OptionViewHolder<Flag, MultiList>(binding, options, showPercentage, onVoteClick, TitleSelector) {
        /**
         * In results mode the row starts with no background. A chosen flag gets the check icon and
         * the selected colour on the percentage bar and value; an unchosen one gets the losing
         * colours.
         */
        override fun bindResults(item: Flag, order: Order, palette: ColorPalette) {
            binding.background.background = null
            if (item.enabled) {
                binding.selected.setIconState()
                AppHelpers.tintDrawableRes(
                    binding.percentageIndicator.background, binding.root.context,
                    resolveColor(palette, true)
                )
                AppHelpers.tintDrawableRes(
                    binding.percentageValue.background, binding.root.context,
                    resolveColor(palette, true)
                )

                // A chosen row can be toggled off again only while the poll is not enabled and is
                // both optional and pinned.
                if (!poll.isEnabled && poll.isOptional && poll.isPinned) {
                    binding.background.setOnClickListener(SelectClickListener(this, item, palette))
                }
            } else {
                showLosingColors()
                // An unchosen row becomes tappable when the poll is not enabled, has no selection
                // yet, or is optional.
                if (!poll.isEnabled || !poll.hasSelection() || poll.isOptional) {
                    binding.background.setOnClickListener(ToggleListener(this, item, palette))
                }
            }
        }

        override fun bindNoResults(item: Flag, palette: ColorPalette) {
            // When the poll is enabled, already has a selection, or the row is locked, the row is
            // only tinted and gets no listener. Locked rows and chosen rows use the selected
            // colour.
            if ((poll.isEnabled || poll.hasSelection()) || locked) {
                AppHelpers.tintDrawableRes(
                    binding.background.background, itemView.context,
                    resolveColor(
                        palette,
                        locked || item.enabled
                    )
                )
                if (item.enabled) {
                    bounce(itemView)
                    binding.selected.setIconState()
                }
            } else {
                // bindResults or updateSelection may have nulled this recycled row's background,
                // so it is recreated before tinting.
                if (binding.background.background == null) {
                    binding.background.background = AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.bg_vote_option
                    )
                }

                AppHelpers.tintDrawableRes(
                    binding.background.background, itemView.context,
                    resolveColor(palette)
                )
                binding.background.setOnClickListener(ToggleClickListener(this, item, palette))
            }

            // Locked counts as selected, so a locked, unchosen row still gets the tinted
            // background. For an unchosen row that is not locked, this clears the background
            // tinted above, leaving a plain row that still has its toggle listener.
            updateSelection(
                selected = (item.enabled || locked),
                animate = false,
                palette = palette
            )
            // Must run after updateSelection, which has just made the icon visible.
            if (locked) binding.selected.visibility = View.GONE
        }

        override fun optionText(item: Flag): String = item.name.orEmpty()

        /**
         * The click listeners call this with animate true and the bind paths with false.
         * Unselected rows lose their background entirely, so the selected path recreates
         * bg_vote_option before tinting it.
         */
        fun updateSelection(selected: Boolean, palette: ColorPalette, animate: Boolean) {
            if (!selected) {
                binding.background.background = null
                binding.selected.visibility = View.GONE
            } else {
                if (binding.background.background == null) binding.background.background =
                    AppCompatResources.getDrawable(itemView.context, R.drawable.bg_vote_option)

                AppHelpers.tintDrawableRes(
                    binding.background.background, itemView.context,
                    resolveColor(palette, selected)
                )

                binding.selected.setIconState()
                if (animate) bounce(itemView)
            }
        }
    }
}
