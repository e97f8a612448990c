/*
 * One persona row in the recipient list. The constructor stores enabled on the base item and sets
 * a_6 from personaId via Mappers.stableLongId; p binds name, avatar and checked state into the
 * ItemViewHolder that v creates, i clears text and image, and u adds tick drawables to the view
 * super.u returns. ItemSelectionHandler passes row clicks on only for enabled items.
 */
package recipients

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vitastudent.my.R
import de.hdodenhof.circleimageview.CircleImageView
import app.cydador.creation.AppHelper
import app.mapper.Mappers

class PostRecipientItem(val personaId: String, val name: String, val displayName: String?, val avatarUrl: String?, enabled: Boolean) : fe.a_2() {

    init {
        // The flag is the item's own enabled flag (the adapter's), which its readers take.
        this.enabled = enabled
        a_6 = Mappers.stableLongId(personaId)
    }

    /**
     * The unchecked cast holds for holders built by v; payloads are not read, so every call
     * rebinds all fields, and b drives both isSelected and the checkbox.
     */
    override fun p(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val itemHolder = holder as ItemViewHolder
        itemHolder.itemView.isSelected = b
        itemHolder.nameText.text = displayName ?: name
        ue.s0_2.n(itemHolder.photoView).y(avatarUrl).u(R.drawable.ic_profile_placeholder).N(itemHolder.photoView)
        itemHolder.checkBox.isChecked = b
    }

    /**
     * Clears the name and photo so a reused holder shows nothing of the previous persona until it
     * is bound again.
     */
    override fun i(holder: RecyclerView.ViewHolder) {
        val itemHolder = holder as ItemViewHolder
        itemHolder.nameText.text = null
        itemHolder.photoView.setImageBitmap(null)
    }

    override fun u(context: Context, parent: ViewGroup): View {
        val view = super.u(context, parent)
        AppHelper.setCheckDrawables(view.findViewById<CheckBox>(R.id.cb_icprs_selected), R.drawable.ic_tick_checked_green, R.drawable
                .ic_tick_unchecked_grey)
        return view
    }

    override fun v(itemView: View): RecyclerView.ViewHolder {
        return ItemViewHolder(itemView)
    }

    override fun h(): Int {
        return R.id.fastadapter_create_post_recipient
    }

    override fun e(): Int {
        return R.layout.item_create_post_recipient_selection
    }

    /**
     * Every lookup runs once in the constructor; each id must exist in the item layout, since a
     * null result assigned to these non-null types throws.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val rootView = view
        val checkBox: CheckBox = rootView.findViewById(R.id.cb_icprs_selected)
        val container: ConstraintLayout = rootView.findViewById(R.id.cl_icprs_container)
        val nameText: TextView = rootView.findViewById(R.id.tv_icprs_name)
        val photoView: CircleImageView = rootView.findViewById(R.id.civ_icprs_photo)
    }

    class ItemSelectionHandler : ge.a_2() {

        /**
         * Only an ItemViewHolder exposes a view, its container; any other holder gets null.
         */
        override fun a(holder: RecyclerView.ViewHolder): View? {
            if (holder is ItemViewHolder) {
                return holder.container
            }
            return null
        }

        /**
         * The cast throws for anything but a PostRecipientItem; a disabled item, such as a contact
         * marked enabled false, ignores the click.
         */
        override fun c(v: View?, position: Int, adapter: zd.b_2<*>, item: zd.k_2<*>) {
            val postRecipientItem = item as PostRecipientItem
            // only enabled recipients can be toggled, and only while selection is possible
            if (postRecipientItem.enabled && he.g_2.e(adapter).e) {
                he.g_2.e(adapter).w(position)
            }
        }
    }
}
