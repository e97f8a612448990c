/*
 * Feeds a grid of device media thumbnails followed by one trailing add tile. GalleryFragment fills
 * items and calls notifyDataSetChanged. The two URI sets are the fragment's own preselected sets,
 * so selections toggled here are visible to ChoosePhotoAction. When selectionMode is 1, a tap
 * finishes the pick at once through onItemClick. Otherwise a tap toggles the URI's membership in
 * those sets after asking onSelectionChanged, then redraws the row with its selection border.
 */
package commentbar

import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.calendar.AppHelpers
import app.calendar.ModelConverters
import app.category.ColorPalette
import app.comment.gif.SelectedMedia
import app.model6.GlideHolder
import app.ui2.ViewUtils
import com.vitastudent.my.R
import v4.f_2

class GalleryAdapter(
    private val onItemClick: (SelectedMedia) -> Unit,
    private val onAddClick: () -> Unit,
    private val palette: ColorPalette,
    private val selectionMode: Int,
    private val preselectedImages: MutableSet<Uri>,
    private val preselectedVideos: MutableSet<Uri>,
    private val onSelectionChanged: (SelectedMedia, Boolean) -> Boolean
) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Filled by the fragment; position items.size is reserved for the add tile, so indexes here
     * match adapter positions.
     */
    val items = ArrayList<SelectedMedia>()

    /**
     * One extra row for the add tile: with 5 items the count is 6, and with an empty list only the
     * add tile shows.
     */
    override fun getItemCount() = items.size + 1

    /**
     * Type 1 is the add tile: for 5 items lastIndex is 4, so position 5 gets type 1; on an empty
     * list lastIndex is -1, so position 0 does.
     */
    override fun getItemViewType(position: Int): Int =
        if (position > items.lastIndex) 1 else 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ImageViewHolder(
                inflater.inflate(
                    R.layout.item_comment_bar_gallery,
                    parent,
                    false
                )
            )
            1 -> ExternalViewHolder(
                inflater.inflate(
                    R.layout.item_comment_bar_gallery_external,
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is ImageViewHolder -> {
                val item = items[position]
                holder.itemView.findViewById<ImageView>(R.id.iv_icbg_image)
                    .apply {
                        GlideHolder.m(holder.itemView.context)
                            .w(item.uri)
                            .u(R.drawable.ic_image_placeholder)
                            .X(f_2.H())
                            .N(this)
                    }

                // A URI in either preselected set draws an 8dp border in the palette color;
                // otherwise the border view is hidden, so a recycled holder does not keep a stale
                // border.
                val v = holder.itemView.findViewById<View>(R.id.v_icbg_selected_border)
                if (preselectedImages.contains(item.uri) || preselectedVideos.contains(item.uri)) {
                    val d = v.background as GradientDrawable
                    d.setStroke(
                        ModelConverters.dpToPxSystem(8),
                        ContextCompat.getColor(holder.itemView.context, palette.colorRes())
                    )
                    ViewUtils.show(v)
                }
                else {
                    v.isVisible = false
                }

                holder.itemView.findViewById<TextView>(R.id.tv_icbg_duration).apply {
                    // mediaId is read as a duration in milliseconds and is set only for video
                    // rows; null means an image, so the label is made invisible while keeping its
                    // space.
                    val itemDurationHelper = item.mediaId

                    if (itemDurationHelper != null) {
                        // For 95000 ms, minutes is 1.58 and seconds is 35.0, shown after
                        // truncation as 1 and 35.
                        val minutes = itemDurationHelper / 1000.0 / 60.0
                        val seconds = itemDurationHelper / 1000.0 % 60
                        text = holder.itemView.context.getString(
                            R.string.core_media_picker_video_duration,
                            minutes.toInt(),
                            seconds.toInt()
                        )

                        ViewUtils.show(this)
                    }
                    else {
                        isInvisible = true
                    }
                }

                holder.itemView.setOnClickListener {
                    // Reads the item at click time from the holder's current position rather than
                    // the position it was bound at.
                    val item = items[holder.adapterPosition]

                    // Single media allowed - pick directly
                    if (selectionMode == 1) {
                        onItemClick(item)
                    }
                    else { // Multiple media picked
                        if (preselectedImages.contains(item.uri)) {
                            preselectedImages.remove(item.uri)

                            onSelectionChanged(item, false)
                        }
                        else {
                            if (preselectedVideos.contains(item.uri)) {
                                preselectedVideos.remove(item.uri)

                                onSelectionChanged(item, false)
                            }
                            else {
                                // The callback may refuse the addition; the URI joins a set only
                                // when it returns true, and which set is chosen by whether mediaId
                                // marks a video.
                                val success = onSelectionChanged(item, true)

                                // Was it added?
                                if (success) {
                                    // Mark as selected
                                    if (item.mediaId != null) { // Video
                                        preselectedVideos.add(item.uri!!)
                                    }
                                    else { // Image
                                        preselectedImages.add(item.uri!!)
                                    }
                                }
                            }
                        }

                        // Rebinds this row so the border reflects the new membership.
                        notifyItemChanged(holder.adapterPosition)
                    }
                }
            }
            is ExternalViewHolder -> {

            }
            else -> {
                throw IllegalArgumentException("Unknown view holder type")
            }
        }
    }

    inner class ImageViewHolder(itemView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView)

    inner class ExternalViewHolder(itemView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

        /**
         * Tints the add icon with the palette and routes taps to onAddClick, done once per holder
         * since this tile has nothing to bind.
         */
        init {
            // Tint add icon
            AppHelpers.tintDrawableRes(
                itemView.findViewById<ImageView>(R.id.iv_icbge_image).drawable,
                itemView.context,
                palette.colorRes()
            )

            itemView.setOnClickListener {
                onAddClick()
            }
        }

    }

}
