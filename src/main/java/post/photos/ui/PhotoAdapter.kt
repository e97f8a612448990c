/*
 * Shows up to maxCount photo previews in a RecyclerView, followed by one action item while there
 * is room for more. Photos are view type 0 at positions below photoPaths.size, and the action item
 * is type 1 at the last position. Click listeners built in onBindViewHolder call the adapter's
 * nullable callbacks, so the host sets those callbacks to react to add, clear and delete.
 */
package post.photos.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.f_2
import com.cydador.android.core.glide.AppRequestBuilder
import com.vitastudent.my.R
import image.Images
import kotlinx.android.synthetic.main.item_post_photo_action.view.*
import kotlinx.android.synthetic.main.item_post_photo_preview.view.*
import app.mapper.stableLongId
import app.question.mapping.applyImagePlaceholders

class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    init {
        // Ids come from getItemId below, so each photo keeps its id across full refreshes.
        setHasStableIds(true)
    }

    val photoPaths = ArrayList<String>()
    var maxCount = 4
    var onAddClick: (() -> Unit)? = null
    var onClearClick: (() -> Unit)? = null
    var onPhotoDeleted: ((String) -> Unit)? = null

    override fun getItemId(position: Int): Long {
        return when (getItemViewType(position)) {
            0 -> photoPaths[position].stableLongId()
            1 -> -1L
            else -> throw IllegalArgumentException("Unknown view type.")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With maxCount 4 and two photos, position 2 is the action item. With four photos no
        // position equals the size, so every item is a photo.
        return if (position == photoPaths.size && photoPaths.size < maxCount) {
            1
        } else {
            0
        }
    }

    override fun getItemCount(): Int {
        // Two photos give 3 items, and four give 4, because the action item is dropped when the
        // list is full.
        return photoPaths.size + if (photoPaths.size < maxCount) 1 else 0
    }

    fun replacePhotos(paths: List<String>) {
        photoPaths.clear()
        for (path in paths) {
            // Paths past maxCount are dropped, so six paths keep only the first four.
            if (photoPaths.size >= maxCount) {
                break
            }
            photoPaths.add(path)
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> PhotoViewHolder(f_2.a(viewGroup, R.layout.item_post_photo_preview, viewGroup, false))
            1 -> ActionViewHolder(f_2.a(viewGroup, R.layout.item_post_photo_action, viewGroup, false))
            else -> throw IllegalArgumentException("Unknown view type.")
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is PhotoViewHolder) {
            val path = photoPaths[position]

            val request = Images.with(viewHolder.itemView.context).f()
            request.load(path)
            request.applyImagePlaceholders().into(viewHolder.itemView.iv_ippp_photo)

            viewHolder.itemView.iv_ippp_delete.setOnClickListener(
                    DeletePhotoClickListener(
                            this,
                            path
                    )
            )
        } else if (viewHolder is ActionViewHolder) {
            viewHolder.itemView.setOnClickListener(OpenPickerClickListener(this))
            viewHolder.itemView.iv_ippa_delete.setOnClickListener(ClearClickListener(this))

            // The clear icon on the action item shows only while the list is empty.
            viewHolder.itemView.iv_ippa_delete.visibility = if (photoPaths.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class ActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
