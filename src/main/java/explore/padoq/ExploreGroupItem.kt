/*
 * One explore section as a list item. The adapter gets a holder from createViewHolder and fills it
 * in bindView from the model. Each bind clears the row container and inflates a fresh
 * search-result row for every padoq in model.groups, so no rows carry over from a section bound to
 * that view before. Each row's click hands its own padoq to the callback.
 */
package explore.padoq

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.factory2.LocationItemBase
import com.cydador.android.core.ui.views.avatar.NamedAvatarView
import com.cydador.android.ui.main.explore.ExploreGroupCallback
import com.vitastudent.my.R

/**
 * An explore section: its title over one row per padoq (the search result row), each row opening
 * its padoq through the callback.
 */
class ExploreGroupItem(model: ExploreGroup, private val callback: ExploreGroupCallback) :
    LocationItemBase<ExploreGroup, ExploreGroupItem.ViewHolder>(model) {
    override val type: Int get() = R.id.fastadapter_explore_group
    override val layoutResId: Int get() = R.layout.item_explore_group

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        // A null title shows as empty text.
        holder.title.text = model.title.orEmpty()
        // Holders are reused, so without this the rows of the section bound earlier would stay
        // above the new ones.
        holder.padoqs.removeAllViews()
        for (item in model.groups) {
            val row = LayoutInflater.from(holder.itemView.context)
                .inflate(R.layout.item_explore_search_result, holder.padoqs, false)
            row.findViewById<NamedAvatarView>(R.id.nav_esr_image).setAvatarData(item.card.summary, item.title)
            row.findViewById<TextView>(R.id.tv_esr_title).text = item.title
            row.findViewById<TextView>(R.id.tv_esr_description).text = item.summary
            // Each listener captures its own item, so a tap reports the padoq of the tapped row
            // along with the clicked view.
            row.setOnClickListener { callback.onPadoqClicked(it, item.card) }
            holder.padoqs.addView(row)
        }
    }

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(view)

    /**
     * The two lookups run once per holder, not on every bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_eg_title)
        val padoqs: LinearLayout = view.findViewById(R.id.ll_eg_padoqs)
    }
}
