/*
 * On a non-null Booking, shows hotelId in the description view and rebuilds the adapter's rows
 * from the booking's questions, handing over the view model's repliesByQuestion before redrawing.
 */
package velvodex

import android.widget.TextView
import androidx.lifecycle.Observer
import app.booking2.Booking
import app.item.ParcelableItem
import com.cydador.android.ui.cydador.wallet.requests.details.requiredinfo.SummaryByVelvoDexOfRequiredInfoActivity
import com.vitastudent.my.R

class RequestDetailsObserver<T>(private val activity: SummaryByVelvoDexOfRequiredInfoActivity) : Observer<T> {

    override fun onChanged(t: T?) {
        (t as Booking?)?.apply {
            activity.findViewById<TextView>(R.id.tv_aspri_description).text = hotelId
            val itemDetails = details
            val itemPrice = price
            // details wins whenever it is present, even if its items is null; that case ends as an
            // empty list, not as price.lineItems.
            val reqInfo = (if (itemDetails != null) {
                itemDetails.items
            } else if (itemPrice != null) {
                itemPrice.lineItems
            } else {
                ArrayList<ParcelableItem>()
            }) ?: emptyList()
            val adapter = activity.adapter
            val replies = activity.viewModel.repliesByQuestion
            adapter.items.clear()
            adapter.items.addAll(reqInfo.map { VelvoDexAdapter.AnswerItem(it) })
            // Set before the redraw because binding string-list rows reads this lateinit field.
            adapter.repliesByQuestion = replies
            adapter.notifyDataSetChanged()
        }
    }
}
