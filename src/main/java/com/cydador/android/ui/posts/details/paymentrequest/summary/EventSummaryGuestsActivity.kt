/*
 * Shows an event's guest summary as tabs over a pager. onCreate copies two parcelable extras into
 * the view model's live data and builds a GuestsPagerAdapter from those values. It then links the
 * tab layout to the pager and recolors the toolbar by observing the event. injectComponent must
 * run before viewModel is first read, because the lazy getter unwraps viewModelFactory with !!.
 */
package com.cydador.android.ui.posts.details.paymentrequest.summary

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import com.vitastudent.my.R
import app.component.AppComponent
import eventsummary.guests.EventSummaryViewModel
import eventsummary.guests.GuestsPagerAdapter
import eventsummary.guests.ToolbarColorObserver
import java.util.Objects
import kotlinx.android.synthetic.main.activity_event_summary_guests.*
import app.links.LinkHost
import app.category.ColorPalette

class EventSummaryGuestsActivity : BaseActivity() {

    @JvmField
    var viewModelFactory: EventSummaryViewModel.EventSummaryViewModelFactory? = null

    /**
     * The view model is created on first access and kept in this activity's viewModelStore, so it
     * survives recreation of the activity.
     */
    val viewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory!!)
            .get(EventSummaryViewModel::class.java)
    }

    var summaryStyle: ColorPalette = ColorPalette.DEFAULT

    override fun injectComponent(appComponent: AppComponent) {
        val context = Objects.requireNonNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method")
        viewModelFactory = EventSummaryViewModel.EventSummaryViewModelFactory(LinkHost(context, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_summary_guests)
        if (intent != null) {
            // Both extras must be present, and a missing one ends startup with an exception; the
            // !! reads of the live data for the adapter below depend on this check.
            if (intent!!.hasExtra("CYDADOR_MODEL") && intent!!.hasExtra("SUMMARY_MODEL")) {
                viewModel.eventLiveData.value = intent!!.getParcelableExtra("CYDADOR_MODEL")
                viewModel.personasLiveData.value = intent!!.getParcelableExtra("SUMMARY_MODEL")
            } else throw IllegalArgumentException("You can't open EventSummaryGuestsActivity without specified CydadorModel object")
        }

        toolbar_aesg.setNavigationOnClickListener { finish() }

        vp_aesg_pager.overScrollMode = View.OVER_SCROLL_NEVER
        vp_aesg_pager.adapter = GuestsPagerAdapter(
            context = this,
            event = viewModel.eventLiveData.value!!,
            summary = viewModel.personasLiveData.value!!,
            manager = supportFragmentManager
        )
        // The offscreen limit is set to the page count, so every tab's page stays alive while the
        // user swipes between them.
        vp_aesg_pager.offscreenPageLimit = vp_aesg_pager.adapter!!.count
        tl_aesg_tabs.setupWithViewPager(vp_aesg_pager)

        // The live data already holds the event when the observer is added, so
        // ToolbarColorObserver gets it as soon as the activity is started and again on each later
        // change.
        viewModel.eventLiveData.observe(this, ToolbarColorObserver(this))
    }
}
