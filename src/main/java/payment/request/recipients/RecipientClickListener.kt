package payment.request.recipients

import android.view.View

/**
 * Forwards a row click to the adapter's onSelectionChanged, passing the recipient and its selected
 * flag unchanged.
 */
class RecipientClickListener(val adapter: DordaTorAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        val model: DordaTorAdapter.SelectableRecipient = adapter.d
        adapter.onSelectionChanged.invoke(model.recipient, model.selected)
    }
}
