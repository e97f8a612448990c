/*
 * Builds the screen that lists payment requests for one model passed in the launch intent.
 * injectComponent assembles the view-model factory from component services, and onCreate copies
 * the CYDADOR_MODEL extra into the view model's paymentRequests. It then starts a stream of paid
 * posts for that model and hands results and errors to handler objects. Finally it sets up a
 * tabbed pager, and the toolbar colour follows the same LiveData. viewModelFactory must be
 * assigned before viewModel is first read, or the lateinit access throws.
 */
package com.cydador.android.ui.cydador.wallet.requests

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import com.vitastudent.my.R
import app.component.AppComponent
import dagger.internal.Preconditions
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import kotlinx.android.synthetic.main.activity_cydador_payment_requests.*
import app.links.LinkHost
import app.category.ColorPalette
import ui.payment.requests.ObservePostsErrorHandler
import ui.payment.requests.PaymentRequestsViewModel
import ui.payment.requests.PostsWithPaymentHandler
import ui.payment.requests.ToolbarColorObserver
import app.filter.postmode.FilterPostModePagerAdapter
import app.post2.DefaultPostObserver
import com.cydador.android.ui.cydador.view.toEntity
import persona.PersonaRepository

class CydadorPaymentRequestsActivity : BaseActivity() {

    /**
     * Created on first access and fetched through viewModelStore, so one instance is kept across
     * configuration changes of this activity; reading it before injectComponent has set
     * viewModelFactory throws UninitializedPropertyAccessException.
     */
    val viewModel: PaymentRequestsViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(PaymentRequestsViewModel::class.java)
    }

    var palette: ColorPalette = ColorPalette.DEFAULT

    override fun injectComponent(component: AppComponent) {
        // Dagger's check throws IllegalStateException if no component was supplied, so every later
        // component call can assume a non-null receiver.
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        val context = component.getContext()
        // Each requireNonNull below fails fast with a NullPointerException carrying this message,
        // instead of passing null into a constructor.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method")
        val linkHost = LinkHost(context, 0)
        val errorHandler = component.getDownloader()
        Objects.requireNonNull(errorHandler, "Cannot return null from a non-@Nullable component method")
        val postsRepository = component.getUserRepository()
        Objects.requireNonNull(postsRepository, "Cannot return null from a non-@Nullable component method")
        // getDownloader is read a second time for the mapper and checked on its own, independent
        // of the errorHandler above.
        val mapperErrorHandler = component.getDownloader()
        Objects.requireNonNull(mapperErrorHandler, "Cannot return null from a non-@Nullable component method")
        val cydadorRepository = component.getDatabase()
        Objects.requireNonNull(cydadorRepository, "Cannot return null from a non-@Nullable component method")
        val repliesRepository = component.getConnectivityMonitor()
        Objects.requireNonNull(repliesRepository, "Cannot return null from a non-@Nullable component method")
        // The posts with their authors and padoqs (PaymentRequestsMapper had no class).
        val paymentMapper = DefaultPostObserver(postsRepository, mapperErrorHandler, cydadorRepository, repliesRepository)
        // A fresh PersonaRepository is created on every injection, while the other three arguments
        // come from the component.
        viewModelFactory = PaymentRequestsViewModel.PaymentRequestsViewModelFactory(
            linkHost,
            errorHandler,
            PersonaRepository(),
            paymentMapper
        )
    }

    lateinit var viewModelFactory: PaymentRequestsViewModel.PaymentRequestsViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cydador_payment_requests)

        if (intent != null) {
            // A missing CYDADOR_MODEL extra ends the launch with IllegalArgumentException rather
            // than showing an empty list.
            if (!intent.hasExtra("CYDADOR_MODEL")) {
                throw IllegalArgumentException("You can't open CydadorPaymentRequestsActivity without specified CydadorModel object")
            }

            viewModel.apply {
                // This must be set before the stream below is built, because observePaidPosts reads
                // paymentRequests.value at that moment.
                paymentRequests.value = intent.getParcelableExtra("CYDADOR_MODEL")

                // paymentMapper and paymentRequests here are view-model members; the !! throws if
                // the extra was present but held null, and subscribeOn moves the upstream work to
                // the io scheduler.
                val requests = paymentMapper.enrichPosts(
                    cx.g_2.of(paymentMapper.repository.observePaidPosts(paymentRequests.value!!.toEntity()))
                ).subscribeOn(Schedulers.io())

                // Results are delivered on the scheduler held by the view model's
                // postsRepository.main, and the Disposable is stored in the view model's
                // disposables.
                requests.observeOn(postsRepository.main)
                    .subscribeBy(
                        onError = ObservePostsErrorHandler(this),
                        onNext = PostsWithPaymentHandler(this)
                    )
                    .apply { disposables.add(this) }
            }
        }

        toolbar_appr.setNavigationOnClickListener {
            finish()
        }

        vp_appr_pager.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            // If the intent was null the block above is skipped, so the adapter receives whatever
            // paymentRequests holds, possibly null.
            adapter = FilterPostModePagerAdapter(
                this@CydadorPaymentRequestsActivity,
                viewModel.paymentRequests.value,
                supportFragmentManager,
                1
            )
            // Setting the limit to the page count keeps every tab's page alive; for example, with
            // 3 pages the limit is 3, so no page is destroyed when swiping.
            offscreenPageLimit = adapter!!.count
        }

        tl_appr_tabs.setupWithViewPager(vp_appr_pager)

        // LiveData delivers to this observer only while the activity is started and removes it
        // when the activity is destroyed.
        viewModel.paymentRequests.observe(this, ToolbarColorObserver(this))
    }
}
