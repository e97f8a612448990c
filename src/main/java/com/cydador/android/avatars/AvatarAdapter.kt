/*
 * Shows a grid of selectable avatar images with one fixed actions row at position 0 holding
 * capture and choose buttons and an "or" label. Avatar ids come from the mutable avatarIds list,
 * and every avatar row at adapter position p shows avatarIds[p - 1]. Taps are not handled here:
 * each is forwarded to one of the three constructor callbacks, and an avatar tap passes on the
 * drawable id of the tapped row.
 */
package com.cydador.android.avatars

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calendar.tintDrawableRes
import app.category.ColorPalette
import app.common.glide
import app.drawable.DrawableCompatUtil
import app.ui2.ViewUtils
import com.vitastudent.my.R
import kotlinx.android.synthetic.main.item_avatar_selection.view.civ_ias_avatar
import kotlinx.android.synthetic.main.item_avatar_selection_actions.view.civ_aas_capture
import kotlinx.android.synthetic.main.item_avatar_selection_actions.view.civ_aas_choose
import kotlinx.android.synthetic.main.item_avatar_selection_actions.view.tv_aas_or

/**
 * colorPalette supplies the tint colour for both action icons.
 */
internal class AvatarAdapter(
        private val colorPalette: ColorPalette,
        val onCaptureClick: () -> Unit,
        val onChooseClick: () -> Unit,
        val onAvatarSelected: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ItemType {
        ACTIONS,
        AVATAR
    }

    /**
     * Assigning this list does not refresh the adapter by itself, so whoever assigns it must also
     * notify the adapter for the grid to redraw.
     */
    var avatarIds: List<Int> = emptyList()

    /**
     * Only position 0 is the actions row, so the view type does not depend on the list contents.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ItemType.ACTIONS.ordinal
            else -> ItemType.AVATAR.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ItemType.ACTIONS.ordinal -> {
                ActionsViewHolder(layoutInflater.inflate(R.layout.item_avatar_selection_actions, parent, false))
            }
            ItemType.AVATAR.ordinal -> {
                AvatarViewHolder(layoutInflater.inflate(R.layout.item_avatar_selection, parent, false))
            }
            else -> {
                // This is only reachable if a view type other than the two enum ordinals is
                // requested.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra item is the actions row, so with 5 ids there are 6 items and position 3 shows
        // avatarIds[2].
        return avatarIds.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AvatarViewHolder -> {
                val avatarId = avatarIds[position - 1] // Skip first row buttons

                holder.itemView
                        .context
                        .glide
                        .f()
                        .R(avatarId)
                        .b0()
                        .e0()
                        .N(holder.itemView.civ_ias_avatar)

                holder.itemView.setOnClickListener {
                    // The position is read when the tap happens rather than captured at bind time,
                    // because the row may have moved since it was bound; NO_POSITION means the row
                    // is being removed or re-laid out, so the tap is ignored.
                    val clickedPosition = holder.adapterPosition
                    if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    onAvatarSelected(avatarIds[clickedPosition - 1]) // Skip first row buttons
                }
            }
            is ActionsViewHolder -> {
                val captureView = holder.itemView.civ_aas_capture
                captureView.setOnClickListener { onCaptureClick() }
                val captureIcon = DrawableCompatUtil.create(holder.itemView.resources, R.drawable.ic_avatar_photo, null)
                // The !! throws if the drawable cannot be created.
                captureIcon!!.tintDrawableRes(holder.itemView.context, colorPalette.colorRes())
                captureView.setImageDrawable(captureIcon)

                val chooseView = holder.itemView.civ_aas_choose
                chooseView.setOnClickListener { onChooseClick() }
                val chooseIcon = DrawableCompatUtil.create(holder.itemView.resources, R.drawable.ic_avatar_choose, null)
                chooseIcon!!.tintDrawableRes(holder.itemView.context, colorPalette.colorRes())
                chooseView.setImageDrawable(chooseIcon)

                val orText = holder.itemView.tv_aas_or
                // The "or" label between the actions is hidden while there are no avatars to
                // choose from.
                ViewUtils.setVisible(orText, avatarIds.size > 0)
            }
            else -> {
                throw IllegalStateException("Unknown view holder")
            }
        }
    }

    inner class AvatarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ActionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
