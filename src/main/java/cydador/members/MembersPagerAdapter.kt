/*
 * Supplies titles and fragments for the members screen's tabs: all members, admins and, for a
 * locked draft only, member requests. getPageTitle and getItem map positions 0 to 2 to the
 * matching title and fragment. Each fragment receives the draft in its arguments.
 */
package cydador.members

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.i0_2
import app.cards.draft.CardDraft
import app.memberrequests.MemberRequestsFragment
import com.vitastudent.my.R
import cydador.members.ui.SyriTorAdminsFragment
import syritor.SyriTorFragment

class MembersPagerAdapter(
    private val context: Context,
    private val member: CardDraft,
    fragmentManager: FragmentManager
) : i0_2(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        // Example: locked true gives 3 pages, so position 2 (requests) is reachable; false gives 2
        // pages and hides it.
        return when (member.locked) {
            true -> 3
            false -> 2
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Any position outside 0 to 2 throws, in this method and in getItem.
        return when (position) {
            0 -> context.getString(R.string.cydador_members_list_tab_all)
            1 -> context.getString(R.string.cydador_members_list_tab_admins)
            2 -> context.getString(R.string.cydador_members_list_tab_requests)
            else -> throw RuntimeException("Invalid view position requested $position")
        }
    }

    override fun getItem(position: Int): Fragment {
        val fragment: Fragment = when (position) {
            0 -> SyriTorFragment()
            1 -> SyriTorAdminsFragment()
            2 -> MemberRequestsFragment()
            else -> throw RuntimeException("Invalid view position requested $position")
        }

        // Every tab receives the same draft under the CYDADOR_MODEL key.
        val b = Bundle()
        b.putParcelable("CYDADOR_MODEL", member)
        fragment.arguments = b
        return fragment
    }

}
