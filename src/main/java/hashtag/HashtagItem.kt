/*
 * Adapts one HashtagHolder to a list row. It creates the row's binding, then on each bind shows
 * the name and count and switches the delete controls from two flags the fragment sets.
 * deleteState reveals the delete container and turns swiping off, and swipeEnabled is what
 * isSelectable reports. The nested providers let click hooks reach the buttons of a bound row.
 */
package hashtag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemHashtagListBinding
import app.swipe.Selectable
import app.calendar.AppHelpers
import app.ui2.setVisible
import app.ui2.show
import app.mapper.Mappers
import ui.binding.BindingViewHolder
import ui.binding.ModelBindingAdapter
import ui.hooks.ViewClickHook
import views.ViewLookup
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class HashtagItem(hashtagHolder: HashtagHolder) : ModelBindingAdapter<HashtagHolder, x1.a_2>(hashtagHolder), Selectable {
    /**
     * This uses the same Mappers.stableLongId(categoryId) call that ItemUpdateObserver uses to
     * find a row's position.
     */
    init { a_6 = Mappers.stableLongId(hashtagHolder.hashtag.categoryId) }
    /**
     * ItemUpdateObserver sets this to true only for a TagAdded event.
     */
    var inDeleteMode = false
    /**
     * Holds ACTION_STATE_IDLE or the direction last stored by onItemSwiped, and any non-idle value
     * shows the delete container.
     */
    var deleteState = ItemTouchHelper.ACTION_STATE_IDLE
    /**
     * Bind clears this while deleteState is not idle, and only the fragment's cancel hook sets it
     * back to true.
     */
    var swipeEnabled = true

    override fun isSelectable() = swipeEnabled

    override fun h() = R.id.fastadapter_hashtag_list_item

    /**
     * Inflates the row and resolves each required child. A missing view throws
     * NullPointerException naming its resource, so the failure happens here rather than at bind.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): x1.a_2 {
        val v = inflater.inflate(R.layout.item_hashtag_list, parent, false)
        val id_tv_ihl_title = R.id.tv_ihl_title
        val id_tv_ihl_count = R.id.tv_ihl_count
        val id_mpb_ihl_deletion = R.id.mpb_ihl_deletion
        val id_ib_ihl_delete = R.id.ib_ihl_delete
        val id_ib_ihl_cancel_delete = R.id.ib_ihl_cancel_delete
        val id_fl_ihl_delete_container = R.id.fl_ihl_delete_container
       return ItemHashtagListBinding(
            v as FrameLayout,
            ViewLookup.findChildViewById(v, id_fl_ihl_delete_container) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + v.resources.getResourceName(id_fl_ihl_delete_container)
                ),
            ViewLookup.findChildViewById(v, id_ib_ihl_cancel_delete) as AppCompatImageButton?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + v.resources.getResourceName(id_ib_ihl_cancel_delete)
                ),
            ViewLookup.findChildViewById(v, id_ib_ihl_delete) as AppCompatImageButton?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + v.resources.getResourceName(id_ib_ihl_delete)
                ),
            ViewLookup.findChildViewById(v, id_mpb_ihl_deletion) as MaterialProgressBar?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + v.resources.getResourceName(id_mpb_ihl_deletion)
                ),
            ViewLookup.findChildViewById(v, id_tv_ihl_count) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + v.resources.getResourceName(id_tv_ihl_count)
                ),
            ViewLookup.findChildViewById(v, id_tv_ihl_title) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + v.resources.getResourceName(id_tv_ihl_title)
                )
        )
    }

    /**
     * Payloads are ignored, and every bind redraws the whole row from the model and the flags.
     */
    override fun bindWithPayloads(binding: x1.a_2, payloads: List<*>) {
        val b = binding as ItemHashtagListBinding

        b.title.text = model.hashtag.categoryId

        // For a count of 3, the plural is picked by 3 and also formatted with 3. A null count
        // makes the view INVISIBLE, so its space is kept.
        model.postCount?.let {
            b.count.text = b.root.context.resources.getQuantityString(
                R.plurals.tag_post_count, it, it)
            b.count.show()
        } ?: run { b.count.visibility = View.INVISIBLE }

        b.deleteButton.setVisible(!inDeleteMode)
        b.cancelButton.setVisible(!inDeleteMode)
        b.deletionProgress.setVisible(inDeleteMode)
        // If the progress drawable is null, no tint is applied.
        if (inDeleteMode) b.deletionProgress.currentDrawable
            ?.let { AppHelpers.tintDrawableRes(it, b.root.context, R.color.white) }

        // After a left swipe, deleteState is ItemTouchHelper.LEFT, so the container shows and
        // swiping stays off until the cancel hook resets both.
        b.container.setVisible(deleteState != ItemTouchHelper.ACTION_STATE_IDLE)
        if (deleteState != ItemTouchHelper.ACTION_STATE_IDLE) swipeEnabled = false
    }


    /**
     * Supplies the cancel button of a bound hashtag row as the click target; any other holder gets
     * no view. Subclasses provide onSwipeAction.
     */
    abstract class CancelButtonProvider : ViewClickHook<HashtagItem>() {
        override fun getSwipeView(viewHolder: RecyclerView.ViewHolder): View? {
            if (viewHolder is BindingViewHolder<*>) {
                val binding = viewHolder.binding
                if (binding is ItemHashtagListBinding) {
                    return binding.cancelButton
                }
            }
            return null
        }
    }
    /**
     * Works like CancelButtonProvider but returns the delete button; the fragment's onSwipeAction
     * starts the delete request.
     */
    abstract class DeleteButtonProvider : ViewClickHook<HashtagItem>() {
        override fun getSwipeView(viewHolder: RecyclerView.ViewHolder): View? {
            if (viewHolder is BindingViewHolder<*>) {
                val binding = viewHolder.binding
                if (binding is ItemHashtagListBinding) {
                    return binding.deleteButton
                }
            }
            return null
        }
    }
}
