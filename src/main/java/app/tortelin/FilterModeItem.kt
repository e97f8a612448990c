/*
 * Renders one post filter choice as a FastAdapter list row that holds its PostFilterType as the
 * model. Binding looks up the image and label views by id and maps the type to an icon and a
 * string through two parallel when tables. It also copies the item's selection state onto the row.
 * The eleven types TorteLinFragment offers each have an entry in both tables, and binding any
 * other type throws.
 */
package app.tortelin

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.ModelAbstractItem
import com.cydador.android.ui.cydador.filter.PostFilterType
import com.vitastudent.my.R

class FilterModeItem(
        public val filterMode: PostFilterType): ModelAbstractItem<PostFilterType, FilterModeItem.FilterModeViewHolder>(filterMode) {
    override val layoutRes: Int
        get() = R.layout.item_filter_mode

    /**
     * FastAdapter tells view types apart by this id, so all FilterModeItem rows share one view
     * type and can reuse each other's holders.
     */
    override val type: Int
        get() = R.id.fastadapter_filter_mode

    override fun getViewHolder(v: View): FilterModeViewHolder {
        return FilterModeViewHolder(v)
    }

    /**
     * The holder caches no child views, so bindView looks up the image and label with findViewById
     * on every bind.
     */
    class FilterModeViewHolder(v: View): RecyclerView.ViewHolder(v)

    /**
     * payloads is ignored; each bind sets the selection, icon and label in full.
     */
    override fun bindView(holder: FilterModeViewHolder, payloads: List<Any>) {
        /**
         * Mirrors FastAdapter's selection flag onto the row view, so a selected filter can be
         * styled through the view's selected state.
         */
        holder.itemView.isSelected = isSelected
        val iv = holder.itemView.findViewById<ImageView>(R.id.iv_fmi_image)
        /**
         * A PostFilterType that the menu offers needs a branch here; any other one throws.
         */
        iv.setImageResource(when(filterMode) {
            PostFilterType.MOST_POPULAR -> {
                R.drawable.ic_post_filter_popular
            }
            PostFilterType.CHRONOLOGICAL -> {
                R.drawable.ic_post_filter_chronological
            }
            PostFilterType.ADMIN_POSTS -> {
                R.drawable.ic_post_filter_admin
            }
            PostFilterType.MEMBER_POSTS -> {
                R.drawable.ic_post_filter_member
            }
            PostFilterType.PAYMENT_POSTS -> {
                R.drawable.ic_post_filter_payments
            }
            PostFilterType.EVENT_POSTS -> {
                R.drawable.ic_post_filter_events
            }
            PostFilterType.VOTE_POSTS -> {
                R.drawable.ic_post_filter_vote
            }
            PostFilterType.SURVEY_POSTS -> {
                R.drawable.ic_post_filter_survey
            }
            PostFilterType.IMAGE_POSTS -> {
                R.drawable.ic_post_filter_image
            }
            PostFilterType.LINK_POSTS -> {
                R.drawable.ic_post_filter_links
            }
            PostFilterType.FILE_POSTS -> {
                R.drawable.ic_post_filter_file
            }
            // EFFECTIVE, PINNED_POSTS and GUEST_POSTS are never offered in the filter menu.
            else -> throw IllegalArgumentException("No filter menu entry for $filterMode")
        })
        val tv = holder.itemView.findViewById<TextView>(R.id.tv_fmi_label)
        /**
         * The label table must list the same types as the icon table above; a type with an icon
         * but no label still throws here, after its icon has been set.
         */
        tv.setText(when(filterMode) {
            PostFilterType.MOST_POPULAR -> {
                R.string.filter_feeds_label_most_popular
            }
            PostFilterType.CHRONOLOGICAL -> {
                R.string.filter_feeds_label_chronological
            }
            PostFilterType.ADMIN_POSTS -> {
                R.string.filter_feeds_label_admin_posts
            }
            PostFilterType.MEMBER_POSTS -> {
                R.string.filter_feeds_label_member_posts
            }
            PostFilterType.PAYMENT_POSTS -> {
                R.string.filter_feeds_label_payment_posts
            }
            PostFilterType.EVENT_POSTS -> {
                R.string.filter_feeds_label_event_posts
            }
            PostFilterType.VOTE_POSTS -> {
                R.string.filter_feeds_label_vote_posts
            }
            PostFilterType.SURVEY_POSTS -> {
                R.string.filter_feeds_label_survey_posts
            }
            PostFilterType.IMAGE_POSTS -> {
                R.string.filter_feeds_label_image_posts
            }
            PostFilterType.LINK_POSTS -> {
                R.string.filter_feeds_label_link_posts
            }
            PostFilterType.FILE_POSTS -> {
                R.string.filter_feeds_label_file_posts
            }
            else -> throw IllegalArgumentException("No filter menu entry for $filterMode")
        })
    }
}
