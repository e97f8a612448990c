/*
 * Lists payment requests in a RecyclerView. The view model factory is built from the app component
 * at injection, the PaymentRequestsViewModel is shared at activity scope, and its request items
 * flow through PaymentRequestListObserver into the adapter. Tapping an item opens
 * PaymentRequestDetailsActivity. injectComponent must run before requestsViewModel is first read.
 */
package payments.requests

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.component.AppComponent
import app.categoryselection.ComponentSupport
import app.feedback.BaseFragment
import app.links.LinkHost
import app.post2.DefaultPostObserver
import app.booking2.Booking
import com.cydador.android.ui.cydador.wallet.requests.details.PaymentRequestDetailsActivity
import com.vitastudent.my.R
import dagger.internal.Preconditions
import java.util.Objects
import kotlinx.android.synthetic.main.fragment_outstanding_payment_requests.*
import paymentrequests2.PaymentRequestAdapter
import ui.payment.requests.PaymentRequestsViewModel

open class OutstandingPaymentRequestsFragment : BaseFragment() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * The adapter calls openPaymentRequestDetails with the tapped Booking. The property is
     * internal so that PaymentRequestListObserver can set its items.
     */
    internal val adapter = PaymentRequestAdapter(::openPaymentRequestDetails)
    /**
     * Set by injectComponent; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: PaymentRequestsViewModel.PaymentRequestsViewModelFactory
    /**
     * Scoped to the activity, so fragments of the same activity that ask for this class get the
     * same view model instance.
     */
    val requestsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(PaymentRequestsViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_outstanding_payment_requests
    }

    // Builds the view model factory from the dependencies of the app component
    override fun injectComponent(activity: FragmentActivity, appComponent: AppComponent) {
        // Throws when appComponent is null.
        Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
        // Each component getter is checked here, so a null dependency fails at injection with this
        // message rather than later inside the factory.
        val context = Objects.requireNonNull(appComponent.context, "Cannot return null from a non-@Nullable component method")
        val linkHost = LinkHost(context, 0)
        val downloader = appComponent.downloader
        // The downloader getter feeds three arguments: unchecked as downloader, through
        // requireRepository as errorHandler, and null-checked as postDownloader.
        val errorHandler = ComponentSupport.requireRepository(downloader, "Cannot return null from a non-@Nullable component method")
        val userRepository = Objects.requireNonNull(appComponent.userRepository, "Cannot return null from a non-@Nullable component method")
        val postDownloader = Objects.requireNonNull(appComponent.downloader, "Cannot return null from a non-@Nullable component method")
        val database = Objects.requireNonNull(appComponent.database, "Cannot return null from a non-@Nullable component method")
        val connectivityMonitor = Objects.requireNonNull(appComponent.connectivityMonitor, "Cannot return null from a non-@Nullable component method")
        viewModelFactory = PaymentRequestsViewModel.PaymentRequestsViewModelFactory(
            linkHost,
            downloader,
            errorHandler,
            DefaultPostObserver(
                userRepository,
                postDownloader,
                database,
                connectivityMonitor
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rv_fopr_items.layoutManager = LinearLayoutManager(activity)
        rv_fopr_items.adapter = adapter

        // Using viewLifecycleOwner removes this observer when the view is destroyed, and a
        // recreated view subscribes afresh.
        requestsViewModel.paymentRequestItems
            .observe(
                viewLifecycleOwner, PaymentRequestListObserver(this)
            )
    }

    /** Leaves out archived posts and posts whose details are active. */
    open fun showsPost(post: Booking) = post.price?.isArchived != true && post.details?.isActive != true

    /**
     * Sends the whole paymentRequests value as CYDADOR_MODEL together with the tapped Booking as
     * POST_MODEL. CYDADOR_MODEL is null if that LiveData has no value yet.
     */
    private fun openPaymentRequestDetails(o: Booking) {
        startActivity(
            Intent(requireActivity(), PaymentRequestDetailsActivity::class.java)
            .putExtra("CYDADOR_MODEL", requestsViewModel.paymentRequests.value)
            .putExtra("POST_MODEL", o)
        )
    }
}
