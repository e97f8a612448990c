package updatecard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.booking2.Route
import app.mapper.stableLongId
import app.status2.ValidationResult
import app.ui.adapter.ModelItem
import com.vitastudent.my.R

/**
 * One saved card of the card list: its alias and expiry date, the row marked when chosen and
 * dimmed when the card is not valid.
 */
class CreditCardAdapter(model: Route) : ModelItem<Route, CreditCardAdapter.ViewHolder>(model) {

    init {
        identifier = model.host.stableLongId()
    }

    override fun h(): Int = R.id.fastadapter_credit_card

    override val layoutResId: Int
        get() = R.layout.item_credit_card

    override fun createViewHolder(view: View) = ViewHolder(view)

    override fun p(holder: ViewHolder, payloads: List<Any?>) {
        super.p(holder, payloads)
        holder.itemView.findViewById<TextView>(R.id.tv_icc_alias).text = model.realm
        holder.itemView.findViewById<TextView>(R.id.tv_icc_expiry).text = model.path
        holder.itemView.alpha = if (model.proxy == ValidationResult.INVALID) 0.5f else 1f
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * A tap on a card row hands its item to onClick.
     */
    class CreditCardClickHandler(private val onClick: (CreditCardAdapter) -> Unit) : ge.a_2() {
        override fun a(viewHolder: RecyclerView.ViewHolder): View? =
            if (viewHolder is ViewHolder) viewHolder.itemView else null

        override fun c(view: View, position: Int, adapter: zd.b_2<*>, item: zd.k_2<*>) {
            onClick(item as CreditCardAdapter)
        }
    }
}
