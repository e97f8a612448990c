/*
 * Shows FAQ pairs as expandable rows: key is the question, value the answer, and enabled the
 * expanded flag. FaqItemClickListener flips that flag and rebinds the row through the holder's
 * adapter reference.
 */
package faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.booking2.FilterItem
import app.calendar.AppHelpers
import app.ui2.ViewUtils
import com.vitastudent.my.R

class FaqAdapter : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {
    /**
     * Filled from outside the adapter. Nothing here notifies on list changes, so callers must do
     * that themselves.
     */
    val items: MutableList<FilterItem> = ArrayList()

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = this.items[position]
        holder.itemView.findViewById<TextView>(R.id.tv_iaf_question).text = item.key
        holder.itemView.findViewById<TextView>(R.id.tv_iaf_answer).text = item.value
        // A new listener is attached on every bind, so it always holds the item now shown at this
        // position.
        holder.itemView.findViewById<TextView>(R.id.tv_iaf_question).setOnClickListener(
            FaqItemClickListener(holder, item)
        )
        AppHelpers.tintDrawableRes(
            holder.itemView.findViewById<AppCompatImageView>(R.id.iv_iaf_expand).getDrawable(),
            holder.itemView.context,
            if (item.enabled) R.color.disabled_grey else R.color.colorPrimary
        )
        // Both states set the rotation explicitly, because recycled views otherwise keep the angle
        // of the previous row.
        holder.itemView.findViewById<AppCompatImageView>(R.id.iv_iaf_expand).rotation =
            if (item.enabled) 180.0f else 0.0f
        if (item.enabled) {
            ViewUtils.setVisible(holder.itemView.findViewById<TextView>(R.id.tv_iaf_answer))
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_iaf_answer).visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        return FaqViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_account_faq, parent, false),
            this
        )
    }

    /**
     * Keeps a reference to its adapter so FaqItemClickListener can call notifyItemChanged.
     */
    class FaqViewHolder(view: View, val adapter: FaqAdapter) : RecyclerView.ViewHolder(view) {

    }
}
