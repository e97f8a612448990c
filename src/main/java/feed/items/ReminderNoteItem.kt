/*
 * Binds a reminder note row on the same item_note layout as plain notes, then adds a reminder
 * label showing the formatted reminder time next to a clock drawable. The title is shown only when
 * not blank, the avatar only when enabled and an author exists, and both the icon and the label
 * drawable take the author's palette colour or the accent fallback. Remove and open taps go out
 * through the two callbacks, with a debounced click on the whole row. This row requires
 * reminderTime to be set on the note.
 */
package feed.items

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.AppHelpers
import app.calendar.ModelConverters
import app.calendar.setDrawables
import app.ui2.ViewUtils
import com.cydador.android.core.ui.views.avatar.NamedAvatarView
import com.cydador.android.shared.ui.HighlightCheckbox
import com.cydador.android.shared.ui.views.dateswitcher.AgoDateSwitcher
import com.vitastudent.my.R
import org.threeten.bp.format.DateTimeFormatter
import ui.clicks.setDebouncedClickListener

class ReminderNoteItem(model: NoteData, showAvatar: Boolean, val onRemove: (NoteData) -> Unit, val onOpen: (NoteData) -> Unit) : BaseItem(model, showAvatar) {

    /**
     * Two-digit day, abbreviated month name, four-digit year and 24-hour time; the month text
     * follows the formatter's default locale.
     */
    val timeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm")

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder.itemView.isSelected = selected
        // A holder of any other type gets only the selection state.
        if (holder is ReminderViewHolder) {
            if (model.title?.isBlank() == false) {
                ViewUtils.setVisible(holder.title)
                holder.title.text = model.title
            } else {
                holder.title.visibility = View.GONE
            }
            holder.updatedDate.setDateWithMode(model.updatedAt)
            holder.text.text = model.text
            // The icon is set to the reminder drawable before it is tinted below, so the tint
            // lands on this drawable rather than on the layout default.
            holder.icon.setImageResource(R.drawable.ic_reminder_note_item)
            holder.checkbox.setOnClickListener { onRemove.invoke(model) }
            if (showAvatar && model.author != null) {
                holder.avatar.setAvatarData(model.author!!.summary, model.author!!.title)
                ViewUtils.setVisible(holder.avatar)
            } else {
                holder.avatar.visibility = View.GONE
            }
            // Author palette colour if present, else colorAccent; the same colour tints both the
            // icon and the label's clock drawable.
            val accentColor = model.author?.palette?.colorRes() ?: R.color.colorAccent
            AppHelpers.tintDrawableRes(holder.icon.drawable, holder.itemView.context, accentColor)
            ViewUtils.setVisible(holder.reminderLabel)
            // Requires a non-null reminderTime, since the non-null assertion throws a
            // NullPointerException when a note without one is bound here.
            holder.reminderLabel.text = AppHelpers.toOffsetDateTime(model.reminderTime!!).format(timeFormatter)
            holder.reminderLabel.setDrawables(start = R.drawable.ic_reminder_clock, colorRes = accentColor)
            // Converts 12 dp to pixels at bind time, setting the gap between the clock drawable
            // and the label text.
            holder.reminderLabel.compoundDrawablePadding = ModelConverters.dpToPxSystem(12)
            holder.itemView.setDebouncedClickListener(null) { _ ->
                onOpen.invoke(model)
            }
        }
    }

    override val type: Int
        get() = R.id.fastadapter_reminder_note
    /**
     * Shares item_note with NoteItem; the reminder label view it uses must therefore exist in that
     * layout, where plain note rows leave it alone.
     */
    override val layoutRes: Int
        get() = R.layout.item_note

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = ReminderViewHolder(view)

    /**
     * Finds its child views once when the holder is created, including the reminder label that
     * NoteViewHolder does not look up.
     */
    class ReminderViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var title: TextView = v.findViewById(R.id.tv_in_title)
        var updatedDate: AgoDateSwitcher = v.findViewById(R.id.tv_in_creation_date)
        var text: TextView = v.findViewById(R.id.tv_in_text)
        var icon: AppCompatImageView = v.findViewById(R.id.civ_in_image)
        var checkbox: HighlightCheckbox = v.findViewById(R.id.hc_in_remove)
        var avatar: NamedAvatarView = v.findViewById(R.id.nav_in_cydador)
        var reminderLabel: AppCompatTextView = v.findViewById(R.id.tv_in_reminder)
    }
}
