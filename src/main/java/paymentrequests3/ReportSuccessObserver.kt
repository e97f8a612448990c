/*
 * Shows the reporting-success message for each non-null value; a null value shows nothing.
 */
package paymentrequests3

import androidx.lifecycle.Observer
import com.vitastudent.my.R

internal class ReportSuccessObserver(private val fragment: PaymentRequestsListFragment) : Observer<Unit?> {
    override fun onChanged(any: Unit?) {
        if (any != null) {
            fragment.showMessage(R.string.post_reporting_successful)
        }
    }
}
