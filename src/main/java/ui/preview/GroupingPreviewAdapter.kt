/*
 * Lists Grouping names in a RecyclerView, one row per entry, with every row's background tinted by
 * colorRes. Callers fill items and set colorRes directly and must notify the adapter of changes
 * themselves.
 */
package ui.preview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.f_2
import com.vitastudent.my.R
import app.talveren.Grouping
import app.calendar.AppHelpers
import app.category.ColorPalette

class GroupingPreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<Grouping> = ArrayList()

    /**
     * Holds a color resource id, not a color value; a new value is applied on the next bind.
     */
    var colorRes: Int = ColorPalette.RED.colorRes()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GroupingViewHolder(f_2.a(parent, R.layout.item_cydador_grouping_preview, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only GroupingViewHolder rows.
        val groupingViewHolder = holder as GroupingViewHolder
        groupingViewHolder.itemView.findViewById<TextView>(R.id.tv_ipgp_name).text = items[position].name
        AppHelpers.tintDrawableRes(groupingViewHolder.itemView.findViewById<ConstraintLayout>(R.id.tv_ipgp_root_container).background, groupingViewHolder.itemView.context, colorRes)
    }

    inner class GroupingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
