/*
 * Shared base for the payment form fragments. It builds the view model factories from the app
 * component, exposes a payment view model scoped to the hosting activity, and fixes the order of
 * view setup. On view creation it renders the current payment request through renderState and then
 * calls bindViews, both supplied by subclasses. On view destruction it calls the onViewCleared
 * hook after the superclass teardown.
 */
package app.pricing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.createpost.bindings.BaseCreatePostFragment
import app.createpost.bindings.ComponentChecks
import app.booking2.PollPost
import app.feedback.BaseFragment
import app.links.LinkConfig
import app.links.LinkHost
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.cydador.repository.PagedCydadorFetcher
import app.post2.PostCatalog
import com.cydador.android.ui.createpost.PostDataViewModel
import com.cydador.android.ui.createpost.VideoProcessor
import com.vitastudent.my.R
import persona.PersonaRepository
import reactive.CurrencyFetcher
import reactive.RemoteFetcher
import avatar.AvatarRepository
import clock.Clock
import java.util.Objects

abstract class PaymentFragmentBase : BaseCreatePostFragment() {

    /**
     * Set only in injectComponent; reading paymentViewModel before then throws, because this
     * lateinit is still unset.
     */
    lateinit var viewModelFactory : PaymentViewModel.Factory

    /**
     * Keyed on the activity, so every fragment built on this base within one activity gets the
     * same PaymentViewModel instance.
     */
    val viewModelLazy : Lazy<PaymentViewModel> = lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[PaymentViewModel::class.java]
    }

    val paymentViewModel : PaymentViewModel get() = viewModelLazy.value

    /** The shared post view model, as the payment request form reads it. */
    val viewModel : PostDataViewModel get() = postDataViewModel

    override fun injectComponent(
        library : FragmentActivity,
        walkway : AppComponent
    ) {
        // Every requireNonNull below uses this message, so a null from any component getter throws
        // a NullPointerException while the factories are built.
        val nullComponentMessage = "Cannot return null from a non-@Nullable component method"
        val scheduler = walkway.scheduler

        // Assigns the inherited factory for the post data view model. Each dependency is created
        // here, and the user repository is wrapped three times with different arguments.
        factory = PostDataViewModel.ViewModelFactory(
            LinkHost(Objects.requireNonNull(walkway.context, nullComponentMessage), 0),
            PersonaRepository(),
            Objects.requireNonNull(walkway.downloader, nullComponentMessage),
            PagedCydadorFetcher(Objects.requireNonNull(walkway.connectivityMonitor, nullComponentMessage)),
            PostCatalog(Objects.requireNonNull(walkway.userRepository, nullComponentMessage), 0),
            PostCatalog(Objects.requireNonNull(walkway.userRepository, nullComponentMessage), 4),
            PostCatalog(Objects.requireNonNull(walkway.userRepository, nullComponentMessage), 1),
            RemoteFetcher(Objects.requireNonNull(walkway.database, nullComponentMessage)),
            CydadorFetcher(Objects.requireNonNull(walkway.connectivityMonitor, nullComponentMessage)),
            CydadorLookup(Objects.requireNonNull(walkway.connectivityMonitor, nullComponentMessage)),
            scheduler,
            ComponentChecks.requireLinkMetaParser(scheduler, nullComponentMessage),
            VideoProcessor(requireContext()),
            Objects.requireNonNull(walkway.dispatcher, nullComponentMessage),
            CurrencyFetcher(Objects.requireNonNull(walkway.preferenceStore, nullComponentMessage), 3),
            LinkConfig(),
            AvatarRepository(LinkConfig(), Clock(Objects.requireNonNull(walkway.workManager, nullComponentMessage)))
        )

        // The payment factory needs only a persona repository and the downloader; viewModelLazy
        // reads it on first access.
        viewModelFactory = PaymentViewModel.Factory(
            PersonaRepository(),
            Objects.requireNonNull(walkway.downloader, nullComponentMessage)
        )
    }

    override fun onViewCreated(
        view : View,
        di : Bundle?
    ) {
        super.onViewCreated(view, di)

        // Runs after super, so the views subclasses bound in onCreateView already exist. A null
        // payment request is passed through, and renderState decides what to do with it.
        renderState(getPostDataViewModel().mutablePaymentRequest.value)

        bindViews()
    }

    /**
     * Hook for styling views; runs once per view creation, after renderState.
     */
    abstract fun bindViews()

    override fun onViewCleared() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass's onDestroyView, so subclass cleanup comes last in teardown.
        onViewCleared()
    }

    /**
     * Receives the post's current payment request when the view is created; implementations decide
     * how to treat a null reward.
     */
    abstract fun renderState(reward : PollPost.Reward?)

    fun showEditDisabledMessage() {
        showToastRes(R.string.post_edit_field_disabled, R.drawable.ic_edit_white)
    }

}
