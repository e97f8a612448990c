/*
 * Click handler that passes its booking to the adapter's onRequestClick callback.
 */
package paymentrequests2

import android.view.View
import app.booking2.Booking

internal class RequestClickListener(
  private val adapter: PaymentRequestAdapter,
  private val request: Booking
) : View.OnClickListener {

  override fun onClick(v: View) {
    adapter.onRequestClick(request)
  }
}
