/*
 * Pager adapter for three fixed tabs: position 0 shows outstanding requests, 1 paid and 2
 * declined, with the title and fragment chosen from the same position.
 */
package paymentrequests3

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.e0_2
import app.booking2.RequestFilter
import com.vitastudent.my.R

internal class PaymentRequestsPagerAdapter(private val context: Context, manager: FragmentManager) : e0_2(manager, 1) {

    /**
     * Tab title for a position; any position outside 0..2 throws.
     */
    override fun e(position: Int) =
        when (position) {
            0 -> context.getString(R.string.payment_requests_list_tab_requested)
            1 -> context.getString(R.string.payment_requests_list_tab_paid)
            2 -> context.getString(R.string.payment_requests_list_tab_declined)

            else -> throw RuntimeException("Invalid view position requested $position")
        }

    /**
     * Builds a new list fragment filtered for the tab. This mapping must stay in step with the
     * titles, so that position 1, for example, gives both the paid title and the PAID filter.
     */
    override fun m(position: Int) =
        when (position) {
            0 -> PaymentRequestsListFragment.newInstance(RequestFilter.OUTSTANDING)
            1 -> PaymentRequestsListFragment.newInstance(RequestFilter.PAID)
            2 -> PaymentRequestsListFragment.newInstance(RequestFilter.DECLINED)

            else -> throw RuntimeException("Invalid view position requested $position")
        }

    /**
     * Fixed page count; raising it also needs new branches in both when blocks, or the extra
     * positions throw.
     */
    override fun c(): Int {
        return 3
    }
}
