/*
 * Shows the members of one chat, taken from a ChatModel passed in the fragment arguments under
 * ARG_CHAT. injectComponent builds the view model factory by hand, and it must run before
 * viewModel is first read, because viewModelFactory is lateinit. onViewCreated sets up the
 * toolbar, the member list, the divider and the member count, then hands the chat to
 * ChatMembersViewModel. A tap on a member builds a PaymentSource.CardSource and starts the screen
 * behind "action.launch.chat", reading the chat back from the view model.
 */
package chat.members

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.component.AppComponent
import app.calendar.ModelConverters
import app.feedback.BaseFragment
import app.maintenance.viewmodel.ViewModelFactory
import app.mapper.Mappers
import app.memberlist.MemberListController
import app.model6.PaymentSource
import app.session.storage.ServiceFactory
import com.cydador.android.features.chats.model.chat.ChatMemberModel
import com.cydador.android.features.chats.model.chat.ChatModel
import com.vitastudent.my.R
import app.mapper.createDivider
import app.persona.DispatcherHolder
import app.chat.newmessage.DelegatingProvider as ErrorHandlerProvider
import java.util.Collections

class ChatMembersFragment : BaseFragment() {

    /**
     * The arguments must hold a ChatModel under ARG_CHAT, or the cast throws on first access.
     */
    private val chatArguments by lazy {
        requireArguments().getParcelable(ARG_CHAT) as ChatModel
    }

    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ChatMembersViewModel::class.java)
    }

    /**
     * Built once on first use; the chat's subtitle and items must be non-null here, or this throws
     * NullPointerException.
     */
    private val adapter by lazy {
        MemberListController(
            chatArguments.subtitle!!,
            chatArguments.items!!,
            ::itemClick
        )
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.view_member_fragment

    override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
        Mappers.requireSet(component, AppComponent::class.java)
        // Wire the view model's dependencies by hand
        val errorHandlerProvider = ErrorHandlerProvider(component)
        val viewModelProvider = ServiceFactory(DispatcherHolder.InstanceHolder.instance, errorHandlerProvider, 9)
        // This factory knows only ChatMembersViewModel, so asking it for any other class gets no
        // provider.
        viewModelFactory = ViewModelFactory(Collections.singletonMap(ChatMembersViewModel::class.java, viewModelProvider))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.tb_hff_toolbar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<RecyclerView>(R.id.memberList).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.memberList).adapter = adapter
        context?.let {
            requireView().findViewById<RecyclerView>(R.id.memberList)
                .addItemDecoration(it.createDivider())
            // The size is passed twice: first to pick the plural form, then as the format
            // argument, so 1 member and 5 members get different wording.
            requireView().findViewById<TextView>(R.id.countOfMembers).text =
                it.resources.getQuantityString(
                    R.plurals.feature_chats_members_count,
                    chatArguments.items!!.size,
                    chatArguments.items!!.size
                )
        }

        // Assigned after the views are wired; itemClick reads viewModel.chat, so taps rely on this
        // assignment having run.
        viewModel.chat = chatArguments
    }

    private fun itemClick(member: ChatMemberModel) {
        val context = requireContext()
        // The member's cydador (its description), the current persona of the chat being shown and the
        // tapped member's id, as the new-message screen starts a private chat.
        val configuration = PaymentSource.CardSource(member.description, viewModel.chat.subtitle, member.fileName)
        // The intent is passed through ModelConverters.scopeToApp with the context before the
        // configuration extra is added.
        startActivity(
            ModelConverters.scopeToApp(Intent("action.launch.chat"), context)
                .putExtra("arg.chat.configuration", configuration)
        )
    }

    companion object {
        /**
         * The argument key under which callers must put the ChatModel.
         */
        const val ARG_CHAT = "chat"
    }
}
