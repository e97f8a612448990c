package app.paymentrequest.info

import actions.PostActionReplyModel
import adapters.create
import alerts.MarkNotificationsReadUseCase
import alerts.NotificationSettingsUseCase
import android.os.Bundle
import android.view.View
import androidx.fragment.app.q_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.i0_2
import androidx.recyclerview.widget.LinearLayoutManager
import avatars.AvatarRepository
import app.feedback.BaseFragment
import com.cydador.android.shared.notifications.NotificationHelper
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import com.vitastudent.my.R
import app.component.AppComponent
import groups.LoadGroupUseCase
import images.ImageLoader
import itemlist.AdapterListUpdater
import kotlinx.android.synthetic.main.fragment_post_payment_request_details_info.*
import loaders.LoaderFactory
import mapping.AvatarMapper
import members.MemberActionUseCase
import members.MemberListUseCase
import members.MemberQueryUseCase
import app.payment2.Invoice
import persona.PersonaRepository
import polls.VotePollUseCase
import app.posts.actions.PostActions
import postactions.ShareHelper
import posts.DeletePostUseCase
import posts.EditPostUseCase
import posts.FetchPostUseCase
import posts.HidePostUseCase
import posts.PinPostUseCase
import posts.PostOperationUseCase
import posts.PostReplyQueryUseCase
import posts.RefreshPostUseCase
import posts.ReplyToPostUseCase
import posts.ReportPostUseCase
import posts.SubscribeToPostUseCase
import sounds.NotificationSoundProvider
import app.category.ColorPalette
import time.Clock
import usecase.LoadUserUseCase
import usecase.PostActionUseCase
import usecase.PostQueryUseCase
import usecase.PostReplyUseCase
import usecase.UserActionUseCase
import viewext.show

/**
 * Shows the invoices from the activity-shared PostDetailsViewModel's loaded configuration. A
 * single invoice goes in one item view and several go in a list; with none, both views keep their
 * layout state.
 */
class PaymentRequestInfoFragment : BaseFragment() {
    override val layoutId: Int
        get() = R.layout.fragment_post_payment_request_details_info
    /**
     * Must be assigned in injectComponent before viewModel is first read, or the lazy block throws
     * on the uninitialized lateinit.
     */
    lateinit var factory: PostDetailsViewModel.ViewModelFactory

    // Shared with the activity: reuses the stored view model or creates it through the factory.
    private val viewModel: Lazy<PostDetailsViewModel> = lazy {
        val owner = requireActivity()
        val factory = factory
        val store = owner.viewModelStore
        // A null canonical name would leave no stable key, so such classes are refused.
        val canonicalName = PostDetailsViewModel::class.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Any lookup for this class with the same default key in the activity's store gets this
        // same instance.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var model = store.a[key]
        // isInstance is false for null, so a missing entry takes the create branch below.
        if (PostDetailsViewModel::class.java.isInstance(model)) {
            if ((factory as Any) is i0_2) {
                (factory as i0_2).a(model)
            }
        } else {
            model = if ((factory as Any) is g0_2) {
                (factory as g0_2).b(key, PostDetailsViewModel::class.java)
            } else {
                factory.create(PostDetailsViewModel::class.java)
            }
            // put returns the value the key held before. If a value of another type was replaced,
            // it is cleared here.
            store.a.put(key, model)?.onCleared()
        }
        model as PostDetailsViewModel
    }

    /**
     * Every call builds new use case and repository wrappers. The integer arguments are passed
     * exactly as shown.
     */
    override fun injectComponent(rootActivity: q_2, component: AppComponent) {
        val personaRepository = PersonaRepository()
        val loadUserUseCase = LoadUserUseCase(component.userRepository(), component.sessionRepository())
        val userActionUseCase = UserActionUseCase(component.userRepository(), 1)
        val postFactory = PostActions.Factory(PersonaRepository(),
                PostActionUseCase(component.postRepository(), 2),
                PostActionUseCase(component.postRepository(), 4),
                FetchPostUseCase(component.postRepository()),
                RefreshPostUseCase(component.postRepository()),
                DeletePostUseCase(component.postRepository()),
                EditPostUseCase(component.postRepository()),
                PostOperationUseCase(component.postRepository(), 6),
                PostQueryUseCase(component.postRepository(), 5),
                VotePollUseCase(component.postRepository()),
                LoadGroupUseCase(component.groupRepository()),
                PostQueryUseCase(component.postRepository(), 0),
                UserActionUseCase(component.userRepository(), 1),
                PostReplyUseCase(component.postRepository(), component.commentRepository()),
                PinPostUseCase(component.postRepository()),
                component.analyticsTracker(),
                LoadUserUseCase(component.userRepository(), component.sessionRepository()),
                MemberQueryUseCase(component.groupRepository(), 0),
                PostOperationUseCase(component.postRepository(), 0),
                PostOperationUseCase(component.postRepository(), 1),
                PostQueryUseCase(component.postRepository(), 2),
                ReplyToPostUseCase(MemberActionUseCase(component.groupRepository(), 1),
                        component.postRepository()),
                PostActionUseCase(component.postRepository(), 5),
                ShareHelper(component.context()),
                AvatarRepository(AvatarMapper(), Clock(component.settingsRepository())))
        val loaderFactory = LoaderFactory(
                SubscribeToPostUseCase(component.postRepository(), component.notificationRepository(),
                        component.groupRepository()),
                component.groupRepository())
        factory = PostDetailsViewModel.ViewModelFactory(personaRepository, loadUserUseCase,
                userActionUseCase, postFactory, loaderFactory,
                PostQueryUseCase(component.postRepository(), 0),
                PostReplyUseCase(component.paymentRepository()),
                RefreshPostUseCase(component.postRepository()),
                PinPostUseCase(component.postRepository()),
                PostReplyQueryUseCase(component.postRepository(), 3),
                component.analyticsTracker(),
                MemberListUseCase(component.groupRepository(), 2),
                MemberActionUseCase(component.groupRepository(), 3),
                NotificationHelper(component.context(),
                        NotificationSettingsUseCase(component.notificationRepository(), 0),
                        MarkNotificationsReadUseCase(component.notificationRepository()),
                        component.groupRepository(), component.notificationRepository(),
                        PersonaRepository(), NotificationSoundProvider(), component.analyticsTracker(),
                        ImageLoader(component.context())),
                ReportPostUseCase(component.postRepository()),
                HidePostUseCase(component.postRepository()),
                AvatarRepository(AvatarMapper(), Clock(component.settingsRepository())))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list does not take part in nested scrolling with an enclosing scroll container.
        rv_fpprdi_info_list.isNestedScrollingEnabled = false
        rv_fpprdi_info_list.layoutManager = LinearLayoutManager(activity)
        rv_fpprdi_info_list.adapter = this.adapterItems

        // Falls back to the current palette (DEFAULT at first) when the configuration is not
        // Loaded or any step is null. This must run before setItems below, because rows read the
        // palette when they are created.
        palette = (viewModel.value.configurationLiveData.d() as?
                PostDetailsViewModel.ConfigurationState.Loaded)?.configuration?.origin?.palette ?: palette

        // The configuration is read only here. Nothing in this fragment updates the views if it
        // changes later.
        val replies = (viewModel.value.configurationLiveData.d()
                as? PostDetailsViewModel.ConfigurationState.Loaded)?.configuration?.surcharges
        // Every surcharge is cast to Payment, so any other reply type throws ClassCastException.
        val payments = replies?.map { it as PostActionReplyModel.Payment }?.map { it.invoice }
        if (payments == null || payments.isEmpty()) {
            return
        } else if (payments.size == 1) {
            rv_fpprdi_info_item.show()
            rv_fpprdi_info_list.visibility = View.GONE
            rv_fpprdi_info_item.setPalette(palette)
            rv_fpprdi_info_item.set(payments[0])
        } else {
            rv_fpprdi_info_item.visibility = View.GONE
            rv_fpprdi_info_list.show()
            adapter.setItems(adapter.toItems(payments), true, null)
        }
    }

    /**
     * Rows read this field when created, so they use whatever palette is current at that moment.
     */
    private var palette: ColorPalette = ColorPalette.DEFAULT

    private val adapter = AdapterListUpdater { payment: Invoice ->
        PaymentInfoAdapter(payment, palette)
    }

    /**
     * Declared after adapter because property initializers run in declaration order; placed
     * earlier, it would see adapter as null.
     */
    private val adapterItems = create(0, adapter)
}
