package app.usergroup

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.maintenance.model.ContentItem
import app.ui.adapter.InflatingAdapter
import com.vitastudent.my.R

/**
 * One app menu category in the user-group list: its title, with a mark while selected. onboarding
 * is true when the list is a sign-up step rather than opened from the account's extras.
 */
class AppMenuCategoryItem(val item: ContentItem, val onboarding: Boolean) :
    InflatingAdapter<AppMenuCategoryItem.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    init {
        identifier = item.title.orEmpty().hashCode().toLong()
    }

    override val layoutResId: Int
        get() = R.layout.item_app_menu_category

    override fun h(): Int = R.id.fastadapter_app_menu_category_item

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view)

    override fun p(holder: ViewHolder, payloads: List<Any?>) {
        super.p(holder, payloads)
        holder.itemView.findViewById<TextView>(R.id.tv_amc_title).text = item.title
        holder.itemView.findViewById<ImageView>(R.id.iv_amc_selected).visibility =
            if (selected) View.VISIBLE else View.GONE
    }
}
