/*
 * Describes one selectable recipient row built around an AccountRecord, wrapped in a
 * SelectableRecipient that starts unselected and is handed to the c_2 superclass. Clicks go
 * through RecipientClickListener, which passes the recipient and its current selected flag to
 * onSelectionChanged. No code in this class flips that flag. The checkbox is either given tick
 * drawables tinted with the theme colour, or hidden when showCheckbox is false.
 */
package payment.request.recipients

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.booking2.AccountRecord
import app.calendar.AppHelpers
import app.category.ColorPalette
import app.cydador.creation.AppHelper
import app.mapper.Mappers
import com.vitastudent.my.R
import de.hdodenhof.circleimageview.CircleImageView
import app.ui.adapter.c_2
import g.b_2
import app.model6.s0_2

class DordaTorAdapter(
        recipient: AccountRecord,
        val theme: ColorPalette,
        val onSelectionChanged: (AccountRecord, Boolean) -> Unit,
        val showCheckbox: Boolean = true
) : c_2<DordaTorAdapter.SelectableRecipient, DordaTorAdapter.RecipientViewHolder>(
        SelectableRecipient(recipient, false)
) {

    init {
        // The value comes from the recipient's firstName, not from any other field of the record.
        a_6 = Mappers.stableLongId(d.recipient.firstName)
    }

    override fun h(): Int {
        return R.id.fastadapter_payment_recipient_selection
    }

    override fun e(): Int {
        return R.layout.item_payment_request_recipient_selection
    }

    override fun v(view: View): RecipientViewHolder {
        return RecipientViewHolder(view)
    }

    override fun p(holder: RecipientViewHolder, payloads: List<Any>) {
        // The row's selected state comes from b, while the checkbox below follows d.selected. The
        // two are set independently.
        holder.itemView.isSelected = b

        // middleName goes into the s0_2 chain with ic_profile_placeholder, and the chain ends on
        // the civ_iprrs_photo view.
        s0_2.m(holder.itemView.context).y(d.recipient.middleName).u(R.drawable.ic_profile_placeholder).b0().e0().N(holder.itemView.findViewById<CircleImageView>(R.id.civ_iprrs_photo))
        // A new listener holding this adapter is attached on every call.
        holder.itemView.setOnClickListener(RecipientClickListener(this))
        // The name view shows lastName.
        holder.itemView.findViewById<TextView>(R.id.tv_iprrs_name).text = d.recipient.lastName
        holder.itemView.findViewById<CheckBox>(R.id.cb_iprrs_selected).isChecked = d.selected
    }

    override fun u(context: Context, parent: ViewGroup): View {
        val view = super.u(context, parent)
        if (showCheckbox) {
            val checkbox = view.findViewById<CheckBox>(R.id.cb_iprrs_selected)
            // The drawable lookup may return null, and the !! on the next line throws in that
            // case.
            val finalDrawable: Drawable? = b_2.b(context, R.drawable.ic_tick_checked)
            AppHelpers.tintDrawableRes(finalDrawable!!, context, theme.colorRes())
            // Only the checked tick is tinted with the theme colour. The unchecked one stays the
            // plain grey drawable.
            AppHelper.setCheckedBackground(checkbox, finalDrawable, unchecked = b_2.b(context, R.drawable.ic_tick_unchecked_grey))
        } else {
            // The hidden checkbox still has isChecked set on every bind.
            view.findViewById<CheckBox>(R.id.cb_iprrs_selected).visibility = View.GONE
        }
        return view
    }

    /**
     * selected is mutable so it can change after construction. It is read on bind and on click.
     */
    class SelectableRecipient(val recipient: AccountRecord, var selected: Boolean)

    class RecipientViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
