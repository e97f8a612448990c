/*
 * Shows a paged list of GIF items in a RecyclerView, plus one extra status row after them while a
 * load is running or has failed. getItemCount and getItemViewType both rely on
 * isNetworkStateVisible, so the status row is always the last position and exists only when
 * networkState is set and not LOADED. Selection lives in the shared selectedItems set and is
 * compared by last URL segment. onBindViewHolder draws a border around selected items, and each
 * item's click listener either reports the click or tries to toggle its selection and then rebinds
 * that row.
 */
package app.gifs.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.calendar.AppHelpers
import app.calendar.ModelConverters
import app.category.ColorPalette
import app.drawer.getLastUrlSegment
import app.file.FilePair
import app.gifs.ui.GifSearchViewModel.LoadState
import app.ui2.show
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.vitastudent.my.R
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/** Adapter for GIF items and the network state row */
class GifAdapter(internal val theme: ColorPalette, private val glideRequests: RequestManager,
                  val onItemClick: (FilePair) -> Unit,
                  val selectionMode: Int,
                  val selectedItems: MutableSet<FilePair>,
                  val isSelectable: (FilePair, Boolean) -> Boolean) :
        PagedListAdapter<FilePair, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<FilePair>() {
            /**
             * Rows count as the same item when first.path matches; contents compare the whole
             * pair.
             */
            override fun areItemsTheSame(oldItem: FilePair, newItem: FilePair): Boolean = oldItem.first?.path == newItem.first?.path
            /**
             * Contents are compared with FilePair's own equality.
             */
            override fun areContentsTheSame(oldItem: FilePair, newItem: FilePair): Boolean = oldItem == newItem
        }) {
    /** Constant for items in the GIF List */
    private val ITEM = 1
    /** Constant for network status  */
    private val NETWORK = 0

    /** Load state for search results */
    var networkState: LoadState? = null

    // Public so that the click listener can read the clicked item.
    public override fun getItem(position: Int): FilePair? = super.getItem(position)

    // Example: 20 loaded items and networkState LOADING give an itemCount of 21, so position 20 is
    // NETWORK and positions 0 to 19 are ITEM.
    override fun getItemViewType(position: Int): Int
            = if ((isNetworkStateVisible() && position == itemCount - 1)) NETWORK else ITEM

    override fun getItemCount(): Int = super.getItemCount() + if (isNetworkStateVisible()) 1 else 0

    // A null networkState counts as not visible, the same as LOADED.
    fun isNetworkStateVisible() : Boolean = networkState?.let { it != LoadState.LOADED } ?: false

    /** Is [position] among the selected items, compared by the last segment of its URL? */
    internal fun isSelected(position: FilePair): Boolean {
        // Scans selectedItems one by one; an item counts as selected when any entry has the same
        // last URL segment, even if the two pairs differ in other fields.
        var isSelected = false
        val imageName = getLastUrlSegment(position)
        for(item in selectedItems) {
            if(imageName == getLastUrlSegment(item)) {
                isSelected = true
                break;
            }
        }
        if(selectedItems.isEmpty()) isSelected = false
        return isSelected
    }

    inner class GifViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val adapter = this@GifAdapter
    }

    inner class NetworkStateViewHolder(view: View): RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is GifViewHolder -> {
                val item = getItem(position)
                val gifViewHolder = holder
                val view = gifViewHolder.itemView
                // Clearing the Glide request first stops an earlier load for a recycled view from
                // landing in it after it is rebound.
                glideRequests.clear(view.findViewById<ImageView>(R.id.iv_icbg_gif))
                // A null item is a page not yet loaded: the image and the border are cleared.
                view.findViewById<View>(R.id.v_icbg_gif_selected_border).setVisibility(View.GONE)
                item?.let { fPair ->
                    glideRequests.load(fPair.second?.path)
                            .apply(RequestOptions().placeholder(R.drawable.image_placeholder))
                            .into(view.findViewById<ImageView>(R.id.iv_icbg_gif))
                    val selectedBorderView = view.findViewById<View>(R.id.v_icbg_gif_selected_border)
                    if (isSelected(fPair)) {
                        // Draw the selection border in the theme colour.
                        val drawable = selectedBorderView.background as GradientDrawable

                        // The stroke is 8 dp converted to pixels, and the border view's background
                        // must be a GradientDrawable or the cast throws.
                        drawable.setStroke(
                                ModelConverters.dpToPxSystem(8),
                                ContextCompat.getColor(holder.itemView.context, theme.colorRes()))
                        // A transparent fill keeps the GIF visible inside the border.
                        drawable.setColor(Color.TRANSPARENT)

                        selectedBorderView.show()
                    } else {
                        selectedBorderView.setVisibility(View.GONE)
                    }
                }
                // A fresh listener is attached on every bind, including for null placeholder rows.
                gifViewHolder.itemView.setOnClickListener(GifItemClickListener(gifViewHolder, item))
            }
            is NetworkStateViewHolder -> {
                val networkStateVisible= networkState
                val view = holder.itemView
                val progressBar = view.findViewById<MaterialProgressBar>(R.id.mpb_igns_progress)
                val textView = view.findViewById<TextView>(R.id.tv_igns_text)

                // Only LOADING and FAILED change the row; any other state leaves its views as they
                // were last bound.
                when {
                    networkStateVisible == LoadState.LOADING -> {
                        progressBar.currentDrawable?.let {
                            // The progress drawable is tinted with the theme colour only if it
                            // exists.
                            AppHelpers.tintDrawableRes(it, holder.itemView.context, theme.colorRes())
                        }
                        progressBar.show()
                        textView.setText(R.string.core_loading)
                    }
                    networkStateVisible == LoadState.FAILED -> {
                        progressBar.setVisibility(View.GONE)
                        textView.text = holder.itemView.context.getString(R.string.core_gif_load_failure)
                    }
                }
            }
        }
    }

    // The view type from getItemViewType selects the layout; any value other than ITEM or NETWORK
    // throws.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = with(LayoutInflater.from(parent.context)) {
        when(viewType) {
            ITEM -> GifViewHolder(inflate(R.layout.item_comment_bar_gif, parent, false))
            NETWORK -> NetworkStateViewHolder(inflate(R.layout.item_gif_network_state, parent, false))
            else -> throw IllegalArgumentException("Unknown view type: " + viewType)
        }
    }
}
