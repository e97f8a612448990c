/*
 * Supplies the two tabs of the guest summary pager. Accepted guests come from the summary's
 * sessions and declined guests from its alternates, and each tab is a SummaryGuestsFragment built
 * for the same event.
 */
package eventsummary.guests

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.booking2.SectionList
import app.cards.draft.CardDraft
import com.vitastudent.my.R

class GuestsPagerAdapter(
    val context: Context,
    val event: CardDraft,
    val summary: SectionList,
    manager: FragmentManager
) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            ACCEPTED_GUESTS_PAGE_INDEX -> context.getString(R.string.post_event_summary_guests_list_tab_accepted)
            DECLINED_GUESTS_PAGE_INDEX -> context.getString(R.string.post_event_summary_guests_list_tab_declined)
            else -> throw RuntimeException("Invalid view position requested $position")
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            // A null sessions or alternates list becomes an empty page rather than a crash.
            ACCEPTED_GUESTS_PAGE_INDEX -> SummaryGuestsFragment.newInstance(
                event,
                summary.sessions.orEmpty()
            )
            DECLINED_GUESTS_PAGE_INDEX -> SummaryGuestsFragment.newInstance(
                event,
                summary.alternates.orEmpty()
            )
            else -> throw RuntimeException("Invalid view position requested $position")
        }
    }

    /**
     * Must equal the number of index constants that getPageTitle and getItem handle, because any
     * other position throws in both methods.
     */
    override fun getCount(): Int {
        return 2
    }

    companion object {
        const val ACCEPTED_GUESTS_PAGE_INDEX = 0
        const val DECLINED_GUESTS_PAGE_INDEX = 1
    }
}
