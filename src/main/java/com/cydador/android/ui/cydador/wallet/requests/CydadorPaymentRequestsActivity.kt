package com.cydador.android.ui.cydador.wallet.requests

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import com.vitastudent.my.R
import app.component.AppComponent
import dagger.internal.Preconditions
import extensions.SchedulerExtensions
import inject.ComponentChecks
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
import usecase.PaymentRequestsMapper

class CydadorPaymentRequestsActivity : BaseActivity() {

    /**
     * The first access reads viewModelFactory, so injectComponent must have run by then; otherwise
     * the lateinit property throws UninitializedPropertyAccessException.
     */
    val viewModel: PaymentRequestsViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(PaymentRequestsViewModel::class.java)
    }

    var palette: ColorPalette = ColorPalette.DEFAULT

    override fun injectComponent(component: AppComponent) {
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        val context = component.context()
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method")
        val linkHost = LinkHost(context, 0)
        val errorHandler = component.errorHandler()
        val personaRepository = ComponentChecks.personaRepositoryFor(
            errorHandler,
            "Cannot return null from a non-@Nullable component method"
        )
        val postsRepository = component.postsRepository()
        Objects.requireNonNull(postsRepository, "Cannot return null from a non-@Nullable component method")
        val mapperErrorHandler = component.errorHandler()
        Objects.requireNonNull(mapperErrorHandler, "Cannot return null from a non-@Nullable component method")
        val cydadorRepository = component.cydadorRepository()
        Objects.requireNonNull(cydadorRepository, "Cannot return null from a non-@Nullable component method")
        val repliesRepository = component.velvoDexRepository()
        Objects.requireNonNull(repliesRepository, "Cannot return null from a non-@Nullable component method")
        val paymentMapper = PaymentRequestsMapper(postsRepository, mapperErrorHandler, cydadorRepository, repliesRepository)
        viewModelFactory = PaymentRequestsViewModel.PaymentRequestsViewModelFactory(
            linkHost = linkHost,
            errorHandler = errorHandler,
            personaRepository = personaRepository,
            postObserver = paymentMapper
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
                // This must be set before the stream below is built, because observeStates reads
                // paymentRequests.value.filter at that moment.
                paymentRequests.value = intent.getParcelableExtra("CYDADOR_MODEL")

                val requests = paymentMapper.calculateProgress(
                    paymentMapper.repository.observeStates(paymentRequests.value.filter)
                ).subscribeOn(Schedulers.io())

                // The subscription goes into the view model's disposables instead of being
                // dropped, so it is released along with the others held there.
                SchedulerExtensions.applySchedulers(schedulers, requests)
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
            // The adapter is created after the intent block so it gets the model that was just
            // set, not an unset value.
            adapter = FilterPostModePagerAdapter(
                activity = this@CydadorPaymentRequestsActivity,
                filterModel = viewModel.paymentRequests.value,
                fragmentManager = supportFragmentManager,
                behavior = 1
            )
            // The adapter was assigned on the line above, so it is not null here. With a limit
            // equal to the page count, every page stays alive after it is first created.
            offscreenPageLimit = adapter!!.count
        }

        // This comes after the adapter is set, so TabLayout builds its tabs from that adapter.
        tl_appr_tabs.setupWithViewPager(vp_appr_pager)

        // LiveData sends the current value when the activity starts, so the toolbar also picks up
        // the model that is already set.
        viewModel.paymentRequests.observe(this, ToolbarColorObserver(this))
    }
}
