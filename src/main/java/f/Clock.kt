package f

import android.content.Context
import api.ListingApi
import app.event.ItemType
import com.cydador.android.ui.cydador.filter.PostFilterType
import com.vitastudent.my.R

/**
 * The category listings as the category picker's view model reads them: the listing API that the
 * component hands the picker, whose listings are the category groups.
 */
class Clock(val api: ListingApi) {

    private var context: Context? = null

    /** As the filtered post list builds it, to title its list by the filter's label. */
    constructor(api: ListingApi, context: Context) : this(api) {
        this.context = context
    }

    /** The filter menu's label of the filter; a filter the menu does not offer has none. */
    fun filterTitle(filter: PostFilterType): String? = when (filter) {
        PostFilterType.MOST_POPULAR -> R.string.filter_feeds_label_most_popular
        PostFilterType.CHRONOLOGICAL -> R.string.filter_feeds_label_chronological
        PostFilterType.ADMIN_POSTS -> R.string.filter_feeds_label_admin_posts
        PostFilterType.MEMBER_POSTS -> R.string.filter_feeds_label_member_posts
        PostFilterType.PAYMENT_POSTS -> R.string.filter_feeds_label_payment_posts
        PostFilterType.EVENT_POSTS -> R.string.filter_feeds_label_event_posts
        PostFilterType.VOTE_POSTS -> R.string.filter_feeds_label_vote_posts
        PostFilterType.SURVEY_POSTS -> R.string.filter_feeds_label_survey_posts
        PostFilterType.IMAGE_POSTS -> R.string.filter_feeds_label_image_posts
        PostFilterType.LINK_POSTS -> R.string.filter_feeds_label_link_posts
        PostFilterType.FILE_POSTS -> R.string.filter_feeds_label_file_posts
        else -> null
    }?.let { context!!.getString(it) }

    /** A post type's title is the label of the filter of that type; other types have none. */
    fun typeTitle(type: ItemType): String? = when (type) {
        ItemType.PAYMENT_RQ -> filterTitle(PostFilterType.PAYMENT_POSTS)
        ItemType.EVENT -> filterTitle(PostFilterType.EVENT_POSTS)
        ItemType.VOTE -> filterTitle(PostFilterType.VOTE_POSTS)
        ItemType.SURVEY -> filterTitle(PostFilterType.SURVEY_POSTS)
        else -> null
    }
}
