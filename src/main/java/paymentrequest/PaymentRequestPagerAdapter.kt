/*
 * Supplies three payment request tabs (outstanding, paid, declined), each backed by a new
 * fragment. Only the visible page is resumed.
 */
package paymentrequest

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.booking2.Booking
import app.cards.draft.CardDraft
import app.requests.selection.RequestsFragment
import app.wallet.details.WalletRequestsFragment
import com.vitastudent.my.R

class PaymentRequestPagerAdapter(val context: Context, booking: Booking, draft: CardDraft, fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Position 0 gives WalletRequestsFragment, 1 the list RequestsFragment and 2 the selection
     * RequestsFragment. Any other position throws.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> WalletRequestsFragment()
            1 -> app.requests.list.RequestsFragment()
            2 -> RequestsFragment()
            else -> throw RuntimeException("Invalid view position requested $position")
        }
    }

    override fun getCount(): Int {
        // Must match the branches in getItem and getPageTitle, or the pager asks for a position
        // that throws.
        return 3
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.payment_request_details_tab_outstanding)
            1 -> context.getString(R.string.payment_request_details_tab_paid)
            2 -> context.getString(R.string.payment_request_details_tab_declined)
            else -> throw RuntimeException("Invalid view position requested $position")
        }
    }

}
