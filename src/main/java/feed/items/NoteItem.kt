/*
 * Binds a plain note row: the title is shown only when not blank, followed by the updated date and
 * body text, an icon tinted in the author's palette colour, and an optional author avatar. Taps go
 * out through two callbacks. The remove checkbox passes the note to onRemove, and a debounced tap
 * on the whole row passes it to onOpen. The view holder looks up its child views once, so bindView
 * only sets data on them.
 */
package feed.items

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.AppHelpers
import app.ui2.ViewUtils
import com.cydador.android.core.ui.views.avatar.NamedAvatarView
import com.cydador.android.shared.ui.HighlightCheckbox
import com.cydador.android.shared.ui.views.dateswitcher.AgoDateSwitcher
import com.vitastudent.my.R
import ui.clicks.setDebouncedClickListener

class NoteItem(
        model: NoteData,
        showAvatar: Boolean,
        val onRemove: (NoteData) -> Unit,
        val onOpen: (NoteData) -> Unit
) : BaseItem(model, showAvatar) {

    /**
     * If the holder is not a NoteViewHolder, only the selection state is applied and the row's
     * content is left as it was.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder.itemView.isSelected = selected
        if (holder is NoteViewHolder) {
            // A null title and a blank title take the same path, and both hide the title view.
            if (model.title?.isBlank() == false) {
                ViewUtils.setVisible(holder.title)
                holder.title.text = model.title
            } else {
                holder.title.visibility = View.GONE
            }
            holder.updatedDate.setDateWithMode(model.updatedAt)
            holder.text.text = model.text
            holder.checkbox.setOnClickListener { onRemove.invoke(model) }
            // Uses the author's palette colour when there is an author with a palette, otherwise
            // falls back to colorAccent; the icon keeps whatever drawable the layout gives it and
            // is only tinted.
            val accentColor = model.author?.palette?.colorRes() ?: R.color.colorAccent
            AppHelpers.tintDrawableRes(holder.icon.drawable, holder.itemView.context, accentColor)
            // The avatar needs both the item-level showAvatar flag and a non-null author, and it
            // is hidden otherwise, so a recycled row never keeps a previous author's avatar.
            if (showAvatar && model.author != null) {
                holder.avatar.setAvatarData(model.author!!.summary, model.author!!.title)
                ViewUtils.setVisible(holder.avatar)
            } else {
                holder.avatar.visibility = View.GONE
            }
            // Listeners are set again on each bind, so they capture the note of the current
            // binding rather than one from a recycled row.
            holder.itemView.setDebouncedClickListener(null) { _ ->
                onOpen.invoke(model)
            }
        }
    }

    /**
     * This view type keeps plain note rows apart from reminder rows, even though both inflate
     * item_note.
     */
    override val type: Int
        get() = R.id.fastadapter_basic_note
    override val layoutRes: Int
        get() = R.layout.item_note

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = NoteViewHolder(view)

    class NoteViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.tv_in_title)
        val updatedDate: AgoDateSwitcher = v.findViewById(R.id.tv_in_creation_date)
        val text: TextView = v.findViewById(R.id.tv_in_text)
        var icon: AppCompatImageView = v.findViewById(R.id.civ_in_image)
        val checkbox: HighlightCheckbox = v.findViewById(R.id.hc_in_remove)
        val avatar: NamedAvatarView = v.findViewById(R.id.nav_in_cydador)
    }
}
