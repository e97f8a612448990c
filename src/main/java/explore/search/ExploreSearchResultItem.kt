/*
 * List item for one explore search result, identified to the adapter by its type and layout ids.
 * bindView casts the holder to the nested ViewHolder, which createViewHolder produces. It then
 * fills the avatar, title, subtitle, member names and verified icon from the wrapped CardDraft.
 */
package explore.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.factory2.LocationItemBase
import com.cydador.android.core.ui.views.avatar.NamedAvatarView
import com.vitastudent.my.R

class ExploreSearchResultItem(model: SearchResultWrapper) : LocationItemBase<SearchResultWrapper, RecyclerView.ViewHolder>(model) {

  override val type: Int get() = R.id.fastadapter_explore_search_results

  override val layoutResId: Int get() = R.layout.item_explore_search_result

  override fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
    // The cast throws ClassCastException if a holder of another type is passed.
    holder as ViewHolder

    holder.itemView.isSelected = selected
    holder.avatar.backgroundColorRes = model.result.palette.colorRes()
    holder.avatar.setAvatarData(model.result.summary, model.result.title)
    holder.title.text = model.result.title
    holder.description.text = model.result.subtitle

    val members = model.result.members

    // A member with a null name adds an empty entry between commas. No members gives empty text.
    holder.count.text = members.joinToString(", ") { it.name.orEmpty() }
    // The draft flag alone decides whether the verified icon shows.
    holder.verifiedIcon.visibility = if (model.result.draft) View.VISIBLE else View.GONE
  }

  override fun createViewHolder(view: View): RecyclerView.ViewHolder {
    return ViewHolder(view)
  }

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val avatar = view.findViewById(R.id.nav_esr_image) as NamedAvatarView
    val title = view.findViewById(R.id.tv_esr_title) as TextView
    val count = view.findViewById(R.id.tv_esr_count) as TextView
    val description = view.findViewById(R.id.tv_esr_description) as TextView
    val verifiedIcon = view.findViewById(R.id.verified_icon) as ImageView
  }
}
