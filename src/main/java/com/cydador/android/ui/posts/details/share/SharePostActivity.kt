/*
 * Shows a share screen for the post passed as the "post" extra. If the post already has
 * ancillaries, the first one is shown as the URL. Otherwise a loading state is set, and a short
 * link is requested on an io scheduler, with ShareUrlHandler or ShareErrorHandler updating the
 * view model. The screen reacts only to uiState, through ShareStateObserver. The click listeners
 * receive the activity, and injectComponent must run before viewModel is read.
 */
package com.cydador.android.ui.posts.details.share

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import com.vitastudent.my.R
import app.component.AppComponent
import app.categoryselection.ComponentSupport
import app.calendar.setDrawables
import app.billing.LookupRequest
import io.reactivex.rxkotlin.subscribeBy
import java.util.Objects
import kotlinx.android.synthetic.main.activity_share_post.*
import app.links.LinkHost
import app.booking2.Booking
import selection.SingleUtils
import sharepost.ui.CloseClickListener
import sharepost.ui.CopyUrlClickListener
import sharepost.ui.ShareClickListener
import sharepost.ui.ShareErrorHandler
import sharepost.ui.SharePostViewModel
import sharepost.ui.ShareStateObserver
import sharepost.ui.ShareUrlHandler
import app.ui2.SystemBars

class SharePostActivity : BaseActivity() {

    @JvmField
    var viewModelFactory: SharePostViewModel.SharePostViewModelFactory? = null

    /**
     * Built on first access from viewModelFactory, which is null until injectComponent has run.
     */
    val viewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory!!)[SharePostViewModel::class.java]
    }

    override fun injectComponent(appComponent: AppComponent) {
        val context = Objects.requireNonNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method")
        val linkHost = LinkHost(context, 0)
        // The same syncer is passed to the factory as the repository and is also the source of the
        // interactor.
        val syncer = appComponent.getDownloader()
        // The schedulers are obtained through the syncer. Their io() scheduler later runs the URL request.
        val analytics = ComponentSupport.requireRepository(syncer, "Cannot return null from a non-@Nullable component method")
        // The user repository is wrapped in LookupRequest, whose repository later creates the
        // short link in onCreate.
        val api = Objects.requireNonNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method")
        viewModelFactory = SharePostViewModel.SharePostViewModelFactory(
            dependencies = linkHost,
            repository = syncer,
            interactor = analytics,
            analytics = LookupRequest(api)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.setStatusBarColor2(activity = this, colorRes = R.color.window_background_grey)
        setContentView(R.layout.activity_share_post)
        psgb_asp_copy.setOnClickListener(ShareClickListener(this))
        ib_asp_close.setOnClickListener(CloseClickListener(this))
        tv_asp_url.setDrawables(end = R.drawable.ic_copy, colorRes = R.color.primaryTextColor)
        tv_asp_url.setOnClickListener(CopyUrlClickListener(this))
        // The observer is registered before any state is set, so the loading or URL state assigned
        // below reaches it once the activity starts.
        viewModel.uiState.observe(this, ShareStateObserver(this))
        // A missing "post" extra throws through the !! and the screen does not open.
        val post = intent.getParcelableExtra<Booking>("post")!!
        viewModel.pendingRequest = post
        // Ancillaries decide the path. An empty list needs a network request built from the origin
        // key and the post id, with a null key sent as an empty string.
        if (post.ancillaries.isEmpty()) {
            viewModel.uiState.value = SharePostViewModel.ShareUiState(
                loading = true
            )
            // The link request is subscribed on the interactor's io() scheduler, then passed
            // through SingleUtils.applyScheduler with the same interactor before the success and
            // error handlers are attached. The subscription is held by the view model.
            viewModel.disposables.add(
                SingleUtils.applyScheduler(
                    viewModel.interactor,
                    cx.v_2.of(viewModel.analytics.repository
                        .createShortLink(post.origin.key.orEmpty(), post.id)
                        .subscribeOn(viewModel.interactor.io()))
                ).subscribeBy(
                    onError = ShareErrorHandler(viewModel),
                    onSuccess = ShareUrlHandler(viewModel)
                )
            )
        } else {
            // When ancillaries exist, no request is made. Only the first entry is shown, and
            // loading keeps its default.
            viewModel.uiState.value = SharePostViewModel.ShareUiState(
                url = post.ancillaries.first()
            )
        }
    }
}
