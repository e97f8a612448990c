/*
 * Shows either persona rows or hashtag rows, chosen once by the mode given at construction, so all
 * items in one adapter are of one kind. allItems holds the full set loaded by the list observers,
 * and visibleItems holds the filtered subset that the item count and binding read. Taps go through
 * click listeners that reach this adapter through their view holder and call onItemSelected with
 * the row's text.
 */
package app.tagging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model7.Conversation
import com.bumptech.glide.RequestManager
import com.vitastudent.my.R
import de.hdodenhof.circleimageview.CircleImageView

class TagAdapter(private val imageLoader: RequestManager, val mode: TaggingFragment.Mode, val onItemSelected: (String) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val visibleItems = mutableListOf<Any>()
    val allItems = mutableListOf<Any>()

    init {
        // Stable IDs let the item animator keep the views of rows that survive a filter change;
        // the IDs come from getItemId below.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    /**
     * An ID is the hash code of the persona's name or of the tag text; for example, tag "kale"
     * gets "kale".hashCode() as a Long.
     */
    override fun getItemId(position: Int): Long {
        return when(mode) {
            TaggingFragment.Mode.PERSONA -> (visibleItems[position] as Conversation).name.hashCode().toLong()
            TaggingFragment.Mode.TAGS -> ((visibleItems[position] as String).hashCode().toLong())
        }
    }

    override fun getItemViewType(position: Int) = when(mode) {
        TaggingFragment.Mode.PERSONA -> 0
        TaggingFragment.Mode.TAGS -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is PersonaViewHolder) {
            val persona = visibleItems[position] as Conversation
            holder.itemView.findViewById<TextView>(R.id.tv_ipt_name).text = persona.displayName
            val civAvatar = holder.itemView.findViewById<CircleImageView>(R.id.civ_ipt_avatar)
            // With an avatar URL, Glide loads it into the circle view; without one, the
            // placeholder drawable is set instead.
            persona.avatarUrl?.let {imageLoader.load(it).into(civAvatar)} ?: kotlin.run {
                civAvatar.setImageResource(R.drawable.ic_profile_placeholder)
            }
            holder.itemView.setOnClickListener(PersonaClickListener(holder))
        } else if(holder is HashTagViewHolder) {
            val item = visibleItems[position] as String
            holder.itemView.findViewById<TextView>(R.id.tv_iht_name).text = item
            holder.itemView.setOnClickListener(HashTagClickListener(holder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View type 0 (PERSONA) inflates the persona row and view type 1 (TAGS) the hashtag row,
        // matching getItemViewType.
        return when(viewType) {
            0 -> {
                PersonaViewHolder(inflater.inflate(R.layout.item_persona_tag, parent, false))
            }
            1 -> {
                HashTagViewHolder(inflater.inflate(R.layout.item_hash_tag, parent, false))
            }
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    inner class PersonaViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val adapter: TagAdapter
            get() {
                return this@TagAdapter
            }
    }

    inner class HashTagViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val adapter: TagAdapter
            get() {
                return this@TagAdapter
            }
    }
}
