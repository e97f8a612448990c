/*
 * Builds the pages of the posts pager. An all-posts page is always present, and an admin-only page
 * is added when showAdminSection is set. Both pages get the card draft in their arguments, and any
 * position outside these throws.
 */
package app.feed2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.adminposts.AdminPostsFragment
import app.cards.draft.CardDraft
import app.model7.UserProfile
import com.vitastudent.my.R
import posts.AllPostsFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED; pages off screen
 * stop at STARTED.
 */
class PostsPagerAdapter(fm: FragmentManager, private val context : Context, @Suppress("UNUSED_PARAMETER") userProfile: UserProfile?, private val cardDraft: CardDraft?, private val showAdminSection: Boolean) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
{
	/**
	 * The count is two when the admin section is shown and one otherwise; positions 0 and 1 below
	 * must stay in step with this count.
	 */
	override fun getCount(): Int = if(showAdminSection) 2 else 1

	override fun getPageTitle(position: Int): CharSequence = when(position)
			{
				0 -> context.getString(R.string.account_posts_section_all)
				1 -> context.getString(R.string.account_posts_section_admin_only)
				else -> throw RuntimeException("Invalid view position requested $position")
			}

	override fun getItem(position: Int): androidx.fragment.app.Fragment = when(position)
			{
				// Both pages receive the same draft, possibly null, under the CYDADOR_MODEL key.
				0 -> AllPostsFragment().apply { arguments = Bundle().apply { putParcelable("CYDADOR_MODEL", this@PostsPagerAdapter.cardDraft) } }
				1 -> AdminPostsFragment().apply { arguments = Bundle().apply { putParcelable("CYDADOR_MODEL", this@PostsPagerAdapter.cardDraft) } }
				else -> throw RuntimeException("Invalid view position requested $position")
			}
}
