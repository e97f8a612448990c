package com.cydador.android.ui.main.homefeed.notifications

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.component.AppComponent
import app.feedback.BaseActivity
import app.notifications3.DeletableNotificationsFragment
import app.notifications3.NotificationsFragment
import app.notifications3.ReadNotificationsFragment
import app.notifications3.ReadTabCountObserver
import app.notifications3.UnreadTabCountObserver
import checks.Checks
import com.google.android.material.tabs.TabLayout
import com.vitastudent.my.R

/**
 * The notifications screen, started by the notification bell and the "action.launch.notifications"
 * action: the unread notifications in the first tab (the view model's contentState), the read ones,
 * which a long press deletes, in the second (its emptyState), each tab titled with its count.
 */
class NotificationsActivity : BaseActivity() {

    /** The views the screen and its tab observers use. */
    class Binding(activity: NotificationsActivity) {
        val toolbar: Toolbar = activity.findViewById(R.id.toolbar_an)
        val tabs: TabLayout = activity.findViewById(R.id.tl_an_tabs)
        val pager: ViewPager = activity.findViewById(R.id.vp_an_pager)
    }

    lateinit var binding: Binding

    private var countsObserved = false

    /**
     * The fragments make the view model (scoped to this activity) in their injection; the tab
     * counts follow it from the first one created.
     */
    private val tabCounts = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            if (f is NotificationsFragment && !countsObserved) {
                countsObserved = true
                val activity = this@NotificationsActivity
                f.viewModel.contentState.observe(activity, UnreadTabCountObserver(activity))
                f.viewModel.emptyState.observe(activity, ReadTabCountObserver(activity))
            }
        }
    }

    override fun injectComponent(injection: AppComponent) {
        Checks.requireSet(injection, AppComponent::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        supportFragmentManager.registerFragmentLifecycleCallbacks(tabCounts, false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)
        binding = Binding(this)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.pager.adapter = TabsAdapter(supportFragmentManager)
        binding.tabs.setupWithViewPager(binding.pager)
    }

    private inner class TabsAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = 2

        override fun getItem(position: Int): Fragment =
            if (position == 0) ReadNotificationsFragment() else DeletableNotificationsFragment()

        override fun getPageTitle(position: Int): CharSequence = getString(
            if (position == 0) R.string.notifications_unread_tab else R.string.notifications_read_tab, 0
        )
    }
}
