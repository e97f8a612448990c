/*
 * Wraps one AccountRecord as a FastAdapter list row. The record is held in a RecipientItem model
 * together with a selected flag that starts as false. createView inflates the item layout and sets
 * custom checkbox drawables. bindView then fills the row with the photo, the display name and the
 * checkbox state each time the row is shown.
 */
package dordator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.booking2.AccountRecord
import app.model6.GlideHolder
import app.cydador.creation.setCheckDrawables
import com.mikepenz.fastadapter.items.ModelAbstractItem
import com.vitastudent.my.R
import kotlinx.android.synthetic.main.item_recipient_selection.view.*

class RecipientItemAdapter(recipient: AccountRecord) : ModelAbstractItem<RecipientItemAdapter.RecipientItem, RecipientItemAdapter.RecipientViewHolder>(
    RecipientItem(recipient, false)
) {

    init {
        // The identifier comes from the hash of lastName, so a recipient keeps the same identifier
        // when the list reloads, and records with equal lastName share one.
        identifier = recipient.lastName.hashCode().toLong()
    }

    class RecipientItem(val recipient: AccountRecord, var selected: Boolean)

    override val type: Int
        get() = R.id.fastadapter_payment_recipient_selection

    override val layoutRes: Int
        get() = R.layout.item_recipient_selection

    override fun getViewHolder(view: View): RecipientViewHolder = RecipientViewHolder(view)

    override fun bindView(viewHolder: RecipientViewHolder, payloads: List<Any>) {
        // isSelected is the adapter item's own selection state. It is separate from
        // model.selected, which drives the checkbox.
        viewHolder.itemView.isSelected = isSelected
        GlideHolder.with(viewHolder.itemView.context)
            .load(model.recipient.middleName)
            .placeholder(R.drawable.ic_profile_placeholder)
            .circleCrop()
            .dontAnimate()
            .into(viewHolder.itemView.civ_irs_photo)
        viewHolder.itemView.tv_irs_name.text = model.recipient.displayName()
        viewHolder.itemView.cb_irs_selected.isChecked = model.selected
    }

    override fun createView(context: Context, parent: ViewGroup?): View =
        super.createView(context, parent).also { view ->
            view.cb_irs_selected.setCheckDrawables(R.drawable.ic_tick_checked_green, R.drawable.ic_tick_unchecked_grey)
        }

    class RecipientViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
