package app.poll.options

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.calendar.AppHelpers
import app.category.ColorPalette
import app.model8.Flag
import app.model8.MultiList
import app.model8.Order
import app.ui.bindings.ItemHolderBinding
import app.ui2.setIconState
import com.vitastudent.my.R

/**
 * Adapter over a MultiList. readOnly becomes the holder's locked flag: locked rows show as
 * selected, hide the check icon and get no new click listener.
 */
class ItemAdapter(
    private val options: MultiList,
    private val onSelect: (() -> Unit)?,
    showPercentage: Boolean,
    private val readOnly: Boolean,
    onOptionClick: ((Order) -> Unit)?
) : BaseOptionAdapter<Flag>(options, showPercentage, onOptionClick) {
    /**
     * The count must come from options.items, the same list onBindViewHolder indexes.
     */
    override fun getItemCount(): Int = options.items.size

    override fun createHolder(binding: ItemHolderBinding): OptionViewHolder<Flag> =
        ItemHolder(
            binding,
            options,
            showPercentage,
            onOptionClick,
            readOnly,
            onSelect
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // createHolder only ever returns ItemHolder, so the cast holds for holders this adapter
        // creates.
        val item = options.items[position]
        (holder as ItemHolder).bindOption(item, colorScheme)
    }

    class ItemHolder(
        binding: ItemHolderBinding,
        options: MultiList,
        showPercentage: Boolean,
        onVoteClick: ((Order) -> Unit)?,
        private val locked: Boolean,
        val onSelect: (() -> Unit)?
    ) : OptionViewHolder<Flag>(binding, options, showPercentage, onVoteClick, TitleSelector) {
        /**
         * Results view. Enabled options use the selected colour and the rest use losing colours.
         * Listeners are attached only when the poll flags allow changing the choice.
         */
        override fun bindResults(item: Flag, order: Order, palette: ColorPalette) {
            // The row background is cleared so that the progress bar and title carry the colour
            // instead.
            binding.optionView.background = null
            if (item.enabled) {
                binding.checkIcon.setIconState()
                AppHelpers.tintDrawableRes(
                    binding.progressBar.background, binding.container.context,
                    resolveColor(palette, true)
                )
                AppHelpers.tintDrawableRes(
                    binding.titleView.background, binding.container.context,
                    resolveColor(palette, true)
                )

                // An enabled option stays clickable only when the poll is not enabled, is optional
                // and is pinned.
                if (!poll.enabled && poll.optional && poll.pinned) {
                    binding.optionView.setOnClickListener(SelectClickListener(this, item, palette))
                }
            } else {
                showLosingColors()
                // Other options stay clickable unless the poll is enabled, has a selection and is
                // not optional.
                if (!poll.enabled || !poll.hasSelection() || poll.optional) {
                    binding.optionView.setOnClickListener(ToggleListener(this, item, palette))
                }
            }
        }

        override fun bindNoResults(item: Flag, palette: ColorPalette) {
            // An enabled poll, an existing selection or a locked holder only shows state.
            // Otherwise each row gets a background and a toggle listener.
            if ((poll.enabled || poll.hasSelection()) || locked) {
                AppHelpers.tintDrawableRes(
                    binding.optionView.background, itemView.context,
                    resolveColor(
                        palette,
                        locked || item.enabled
                    )
                )
                if (item.enabled) {
                    bounce(itemView)
                    binding.checkIcon.setIconState()
                }
            } else {
                // Restores a background that an earlier updateSelection may have removed on a
                // recycled row.
                if (binding.optionView.background == null) {
                    binding.optionView.background = AppCompatResources.getDrawable(
                        binding.container.context,
                        R.drawable.bg_vote_option
                    )
                }

                AppHelpers.tintDrawableRes(
                    binding.optionView.background, itemView.context,
                    resolveColor(palette)
                )
                binding.optionView.setOnClickListener(ToggleClickListener(this, item, palette))
            }

            // Locked counts as selected, so locked rows always get the selected background.
            updateSelection(
                selected = (item.enabled || locked),
                animate = false,
                palette = palette
            )
            // This must run after updateSelection, which would otherwise show the check icon
            // again.
            if (locked) binding.checkIcon.visibility = View.GONE
        }

        override fun optionText(item: Flag): String = item.name

        /**
         * Deselecting removes the background entirely. Selecting recreates it if needed before
         * tinting it.
         */
        fun updateSelection(selected: Boolean, palette: ColorPalette, animate: Boolean) {
            if (!selected) {
                binding.optionView.background = null
                binding.checkIcon.visibility = View.GONE
            } else {
                if (binding.optionView.background == null) binding.optionView.background =
                    AppCompatResources.getDrawable(itemView.context, R.drawable.bg_vote_option)

                AppHelpers.tintDrawableRes(
                    binding.optionView.background, itemView.context,
                    resolveColor(palette, selected)
                )

                binding.checkIcon.setIconState()
                if (animate) bounce(itemView)
            }
        }
    }
}
