/*
 * Lets the user pick a persona to message. The "cydador" draft and the "personas" list are read
 * from the arguments into NewMessageViewModel, and its filteredPersonas LiveData feeds
 * PersonaListObserver, which builds the ChatSelectionModel adapter for newMessageList. A text
 * field then rebuilds that adapter's rows by name. Tapping a persona starts a chat activity with a
 * CardSource, and the new-group row swaps in CreateGroupFragment.
 */
package app.chat.newmessage

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.intents.withPackage as intentForAction
import app.cards.draft.CardDraft
import app.component.AppComponent
import app.feedback.BaseFragment
import app.maintenance.viewmodel.ViewModelFactory
import app.mapper.createDivider
import app.model6.PaymentSource
import app.persona.DispatcherHolder
import app.session.storage.ServiceFactory
import chat.list.ChatSelectionModel
import chats.creategroup.CreateGroupFragment
import com.cydador.android.core.model.persona.PersonaModel
import com.vitastudent.my.R

/**
 * Message fragment - allows conversations between personas
 */
class NewMessageFragment : BaseFragment() {

    companion object {
        const val defaultIndex = 0
    }

    override fun getLayoutId(): Int = R.layout.new_message_fragment

    /**
     * Set only in injectComponent. The lazy viewModel dereferences this lateinit field, so reading
     * viewModel before that throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Stays null until PersonaListObserver handles the first persona list. The text watcher below
     * dereferences it with !!, so filtering expects that list to have arrived.
     */
    var adapter: ChatSelectionModel? = null

    /**
     * Read from the arguments on first access and then cached. It is null when the key is absent,
     * and only createNewGroupSelected uses it.
     */
    private val personas: ArrayList<PersonaModel>? by lazy {

        requireArguments().getParcelableArrayList("personas")
    }

    private val viewModel: NewMessageViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[NewMessageViewModel::class.java]
    }


    override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
        viewModelFactory = ViewModelFactory(
            mapOf(
                NewMessageViewModel::class.java to ServiceFactory(
                    DispatcherHolder.Main,
                    DelegatingProvider(
                        component
                    ),
                    8
                )
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.tb_hff_toolbar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        viewModel.apply {
            cydadorModel = requireArguments().getParcelable("cydador")
            // Both the "cydador" and "personas" arguments are read here, and the next lines require
            // "personas" to be present.
            personaList = requireArguments().getParcelableArrayList("personas")
            // Example: for A(soundsEnabled=true), B(soundsEnabled=null, hidden=true) and
            // C(soundsEnabled=false, hidden=false), selectedPersona is A and filteredPersonas is
            // [B]. The two soundsEnabled tests exclude each other, so the selected persona is
            // never listed.
            selectedPersona = personaList!!.firstOrNull { it.soundsEnabled == true }
            filteredPersonas.value = personaList!!.filter { it.soundsEnabled != true && it.hidden }
        }


        // Only the layout manager and a divider are set here, and PersonaListObserver assigns the
        // adapter later. Without a context the divider is skipped.
        requireView().findViewById<RecyclerView>(R.id.newMessageList).apply {
            val layoutManager = LinearLayoutManager(this@NewMessageFragment.context)
            setLayoutManager(layoutManager)
            this@NewMessageFragment.context?.let { addItemDecoration(it.createDivider()) }
        }

        requireView().findViewById<EditText>(R.id.filteringName).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    adapter!!.run {
                        // Matching ignores case and treats a null displayName as empty, so such
                        // chats appear only for an empty query. For example, "an" keeps "Dana" and
                        // "ANNA". Both branches call reset(newGroupItem) first, then pass a
                        // ChatItem bound to onChatClick to u for each kept chat, in chats order.
                        val query = s?.toString() ?: ""
                        if (query.isNotEmpty()) {
                            reset(newGroupItem)
                            chats.filter {
                                it.displayName.orEmpty().contains(query, true)
                            }.forEach { friend ->
                                u(ChatSelectionModel.ChatItem(friend, onChatClick))
                            }
                        } else {
                            reset(newGroupItem)
                            chats.forEach {
                                u(ChatSelectionModel.ChatItem(it, onChatClick))
                            }
                        }
                    }
                }
            })

        }
        // Observation ends with the view lifecycle. filteredPersonas already holds a value, so the
        // observer receives it once the view lifecycle becomes active.
        viewModel.filteredPersonas.observe(viewLifecycleOwner, PersonaListObserver(this))


    }


    /**
     * Builds the chat configuration from the draft's author, the selected persona and the tapped
     * persona. Both cydadorModel and selectedPersona must be non-null.
     */
    fun itemClick(persona: PersonaModel) {
        val cfg = PaymentSource.CardSource(
            viewModel.cydadorModel!!.author,
            viewModel.selectedPersona!!.id,
            persona.id
        )
        startActivity(
            intentForAction(Intent("action.launch.chat"), requireContext())
                .putExtra("arg.chat.configuration", cfg)
        )
    }


    /**
     * Forwards the same "personas" and "cydador" arguments to CreateGroupFragment. It replaces the
     * content of chatContainer without adding to the back stack.
     */
    fun createNewGroupSelected() {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // Read from the arguments again rather than from viewModel.cydadorModel. A missing key
        // gives null, which is forwarded as is.
        val cydador: CardDraft? = requireArguments().getParcelable("cydador")

        val fragment: Fragment =
            CreateGroupFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList("personas", personas)
        bundle.putParcelable("cydador", cydador)
        fragment.arguments = bundle
        transaction.replace(R.id.chatContainer, fragment, null)

        // commit schedules the replacement instead of running it immediately, and it throws if the
        // activity has already saved its state.
        transaction.commit()
    }

}
