/*
 * Shows a fixed list of MenuAction rows in a RecyclerView. Each row is inflated from item_action
 * and bound with its action's title and icon. It also gets an ItemClickListener that reaches back
 * to this adapter's items through the holder.
 */
package welrorel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.vitastudent.my.R

class MenuAdapter(val items: List<MenuAction>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this inner ViewHolder.
        holder as ViewHolder

        val item = items[position]

        holder.itemView.findViewById<AppCompatTextView>(
            R.id.tv_ia_text
        ).text = holder.itemView.context.getString(item.titleRes)

        holder.itemView.findViewById<AppCompatImageView>(
            R.id.iv_ia_icon
        ).setImageResource(item.iconRes)

        // A new listener is set on every bind, but it reads the position only when clicked, so
        // moved rows still run the right action.
        holder.itemView.setOnClickListener(ItemClickListener(holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // attachToRoot is false because RecyclerView attaches the row itself.
        return ViewHolder(inflater.inflate(R.layout.item_action, parent, false))
    }

    inner class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        // Exposes the owning adapter so click listeners can reach its items
        val adapter: MenuAdapter = this@MenuAdapter
    }
}
