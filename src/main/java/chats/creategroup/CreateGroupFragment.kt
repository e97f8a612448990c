/*
 * Lets the user pick at least two personas and a group name, then either offers an existing group
 * chat or creates a new one. onViewCreated fills the adapter from the "personas" argument, and
 * MemberClickHandler keeps selectedMembers and the participants label in step with row clicks. The
 * create button calls createOrder: a result goes through CreateSuccessConsumer to
 * existingGroupState and its dialog, and an error goes through CreateFailureConsumer to
 * createGroup. injectComponent must set viewModelFactory before viewModel is first read.
 */
package chats.creategroup

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatDetailFragment
import app.component.AppComponent
import app.feedback.BaseFragment
import app.maintenance.viewmodel.ViewModelFactory
import app.model7.Conversation
import app.persona.DispatcherHolder
import attachment.Task2
import com.vitastudent.my.R
import common.ApiMappers.createDivider
import app.chat.newmessage.DelegatingProvider as ErrorHandlerProvider
import app.session.storage.ServiceProvider as OneDependencyFactory
import app.session.storage.ServiceFactory as TwoDependencyFactory
import groupmembers.CaseInsensitiveComparator
import groupmembers.GroupMemberSelectModel
import providers.FiveDependencyFactory
import toast.showToastRes
import java.util.Collections

class CreateGroupFragment : BaseFragment() {

    /**
     * MemberClickHandler fills fullName from the row name and nickname from the row's photoUrl,
     * which onViewCreated set to the persona's nickname.
     */
    data class SelectedParticipant(val fullName: String?, val nickname: String?)

    private val personas: ArrayList<Conversation> by lazy {
        requireArguments().getParcelableArrayList<Conversation>("personas")
    }

    /**
     * Built once; each row click is routed to MemberClickHandler.
     */
    val adapter: GroupMemberSelectModel by lazy {
        GroupMemberSelectModel(MemberClickHandler(this))
    }

    // Reuses the view model kept in the store or creates one with the injected factory
    val viewModel: CreateGroupViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CreateGroupViewModel::class.java]
    }

    /**
     * Assigned in injectComponent; reading viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Keyed by persona id, which is the row's subtitle; mutableMapOf keeps insertion order, so
     * labels and participant lists follow the order members were picked.
     */
    val selectedMembers: MutableMap<String, SelectedParticipant> = mutableMapOf()

    // Ids without a matching persona yield null entries
    @Suppress("UNCHECKED_CAST")
    fun selectedParticipants(): ArrayList<Conversation> {
        return ArrayList(selectedMembers.keys.map { accountId -> personas.firstOrNull { it.id == accountId } }) as ArrayList<Conversation>
    }

    /**
     * Empties the participants TextView, then builds the label starting from a space, giving each
     * entry its nickname or, failing that, its fullName plus ", "; Ann without nickname then Bob
     * with nickname "B" gives " Ann, B, ". view!! throws if no view exists.
     */
    fun participantsLabel(): CharSequence {
        view!!.findViewById<TextView>(R.id.participantsText).text = ""
        return selectedMembers.entries.fold(" ", { text, entry ->
            text + ((entry.value.nickname ?: entry.value.fullName) + ", ")
        })
    }

    override fun getLayoutId() = R.layout.group_members_fragment

    /**
     * orderApiProvider feeds both the group creator factory and the view model; the resulting
     * factory maps only CreateGroupViewModel.
     */
    override fun injectComponent(host: FragmentActivity, appComponent: AppComponent) {
        vm.a_2.d(appComponent, AppComponent::class.java)
        val errorHandlerProvider = ErrorHandlerProvider(appComponent)
        val orderApiProvider = OrderApiProvider(appComponent)
        val groupDataProvider = GroupDataProvider(appComponent)
        val groupCreatorFactory = TwoDependencyFactory(orderApiProvider, groupDataProvider, 6)
        val formatterSourceProvider = FormatterSourceProvider(appComponent)
        val formatterFactory = OneDependencyFactory(formatterSourceProvider, 6)
        val personaRepositoryFactory = DispatcherHolder.InstanceHolder.instance
        val viewModelProvider = FiveDependencyFactory(personaRepositoryFactory, errorHandlerProvider, orderApiProvider,
                groupCreatorFactory, formatterFactory, 1)
        viewModelFactory = ViewModelFactory(Collections.singletonMap(CreateGroupViewModel::class.java, viewModelProvider))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.tb_hff_toolbar).setNavigationOnClickListener { activity?.onBackPressed() }

        viewModel.errorState.f(viewLifecycleOwner, ServerErrorObserver(this))

        // Must happen before any createGroup call; a missing "cydador" argument throws here.
        viewModel.sessionInfo = requireArguments().getParcelable("cydador")!!
        // createGroup uses currentUser with !!, so it throws if no persona has soundsEnabled set
        // to true.
        viewModel.currentUser = personas.firstOrNull { it.soundsEnabled == true }
        viewModel.membersState.j(personas.filter { !it.pinned })

        requireView().findViewById<RecyclerView>(R.id.groupMembersList).layoutManager = LinearLayoutManager(context)
        context?.let { requireView().findViewById<RecyclerView>(R.id.groupMembersList).addItemDecoration(createDivider(it)) }
        requireView().findViewById<RecyclerView>(R.id.groupMembersList).adapter = adapter

        // Only hidden personas whose soundsEnabled isn't true become rows, so currentUser is never
        // offered.
        personas.filter { it.soundsEnabled != true }
                .filter { it.hidden }
                .sortedWith(CaseInsensitiveComparator())
                .forEach {
                    // MultiCheckMember is positional: userId gets avatarUrl, photoUrl gets
                    // nickname and subtitle gets the persona id, the key MemberClickHandler uses.
                    adapter.u(GroupMemberSelectModel.MemberHolder(MultiCheckMember(it.avatarUrl, it.name, it.nickname, it.id), adapter.onItemClick))
                }

        requireView().findViewById<TextView>(R.id.createGroupBtn).setOnClickListener {
            // Needs two selections, then a non-blank name; each failed check shows its own toast
            // and nothing is sent.
            if (selectedMembers.keys.size >= 2) {
                val groupNameInput = requireView().findViewById<EditText>(R.id.filteringName)
                if (!groupNameInput.text.isBlank()) {
                    val groupName = groupNameInput.text.toString().trim()
                    // Shadows the map with the persona list; every id must be non-null for the map
                    // below.
                    val selectedMembers = selectedParticipants()
                    // A createOrder result counts as an existing group; an error falls back to
                    // creating a new group with the same list and trimmed name.
                    viewModel.groupRepository.createOrder(viewModel.sessionInfo.author, selectedMembers.map { it.id!! })
                            .w(ey.a_2.c)
                            .o(ex.a_2.a())
                            .u(
                                    CreateSuccessConsumer(viewModel),
                                    CreateFailureConsumer(viewModel, selectedMembers, groupName))
                            .also { viewModel.disposables.b(it) }
                } else context?.showToastRes(R.string.feature_chats_group_chat_empty_title)
            } else context?.showToastRes(R.string.feature_chats_group_chat_minimum_members)
        }

        viewModel.groupCreatedState.f(viewLifecycleOwner, ChatDetailObserver(this))
        viewModel.existingGroupState.f(viewLifecycleOwner, ExistingGroupObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        const val NO_FLAGS: Int = 0

        /**
         * Puts a ChatDetailFragment with an ExistingChat config under "arg.chatdetail.config" into
         * R.id.chatContainer; group.owner must be non-null.
         */
        fun showChatDetail(host: CreateGroupFragment, group: Task2) {
            androidx.fragment.app.b_2(host.requireActivity().supportFragmentManager).also {
                val config = ChatDetailFragment.Configuration.ExistingChat(group.owner!!.id, group.notes)
                val fragment = ChatDetailFragment()
                fragment.arguments = Bundle().also { args -> args.putParcelable("arg.chatdetail.config", config) }
                it.l(R.id.chatContainer, fragment, null)
                it.f()
            }
        }
    }
}
