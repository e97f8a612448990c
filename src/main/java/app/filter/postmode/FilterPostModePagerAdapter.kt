/*
 * Supplies a pager with its page count, tab titles and fragments, all chosen by tabMode and
 * position. In post-filter mode (0) there is a tags page, plus a feeds page only when the draft
 * allows download. Any other mode gives an outstanding payment requests page and a paid payment
 * requests page. The count, titles and fragments must agree, because any position other than 0 or
 * 1 throws. Fragments other than the feeds page get the draft through an arguments bundle.
 */
package app.filter.postmode

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.e0_2
import app.cards.draft.CardDraft
import app.feedback.BaseFragment
import app.tortelin.TorteLinFragment
import com.vitastudent.my.R
import hashtag.HashtagListFragment
import paymentrequests.PaidPaymentRequestsFragment
import payments.requests.OutstandingPaymentRequestsFragment

// tabMode 0 shows the post filter tabs, any other value the payment request tabs
class FilterPostModePagerAdapter(
    val context: Context,
    val model: CardDraft?,
    manager: FragmentManager,
    val tabMode: Int
) : e0_2(manager, 1) {
    /**
     * In mode 0 the count depends on allowDownload: true gives 2 (tags and feeds), false gives 1
     * (tags only). model must be non-null in this mode, or the !! throws. Other modes always give
     * 2.
     */
    override fun c(): Int {
        return when (tabMode) {
            TAB_MODE_POST_FILTER -> when (model!!.allowDownload) {
                true -> 2
                else -> 1
            }
            else -> 2
        }
    }

    override fun e(position: Int): CharSequence {
        return getTabTitle(position)
    }

    override fun m(position: Int): Fragment {
        return createFragment(position)
    }

    /**
     * Only positions 0 and 1 have pages in either mode, so a count above 2 would make the pager
     * request a position that throws here.
     */
    fun createFragment(position: Int): BaseFragment {
        return when(tabMode) {
            TAB_MODE_POST_FILTER -> when(position) {
                0 -> HashtagListFragment().apply {
                    // The tags page reads the draft under the key cydador, while the payment pages
                    // use CYDADOR_MODEL.
                    arguments = Bundle().apply { putParcelable("cydador", model) }
                }
                // The feeds page gets no arguments, unlike the other three pages.
                1 -> TorteLinFragment()
                else -> throw RuntimeException("Invalid view position requested $position")
            }
            else -> when(position) {
                0 -> OutstandingPaymentRequestsFragment().apply {
                    arguments = Bundle().apply { putParcelable("CYDADOR_MODEL", model) }
                }
                1 -> PaidPaymentRequestsFragment().apply {
                    arguments = Bundle().apply { putParcelable("CYDADOR_MODEL", model) }
                }
                else -> throw RuntimeException("Invalid view position requested $position")
            }
        }
    }

    /**
     * Titles use the same position order as createFragment, so a change to one must be made in the
     * other.
     */
    fun getTabTitle(position: Int): String {
        return when (tabMode) {
            TAB_MODE_POST_FILTER -> when (position) {
                0 -> context.getString(R.string.post_filter_tab_tags)
                1 -> context.getString(R.string.post_filter_tab_feeds)
                else -> throw RuntimeException("Invalid view position requested $position")
            }
            else -> when (position) {
                0 -> context.getString(R.string.cydador_wallet_payment_requests_tab_active)
                1 -> context.getString(R.string.cydador_wallet_payment_requests_tab_closed)
                else -> throw RuntimeException("Invalid view position requested $position")
            }
        }
    }

    companion object {
        /**
         * Only this value selects the post-filter branch; every other tabMode falls into the
         * payment request branch.
         */
        private const val TAB_MODE_POST_FILTER = 0
    }
}
