/*
 * Picks a post's audience: injectComponent turns the intent's extras into the view model's
 * factory, onCreate builds the header views, the list adapter and the observers, and the done
 * button packs the selection into the result. The companion's intent() and injectComponent share
 * one encoding: personas travel as ShareParams, roles as enum names decoded with Role.valueOf, and
 * the two nullable flags as serializable extras. The canEditRecipients flag chooses between two
 * sets of header listeners: live toggles, or listeners that only show a disabled-field message.
 * injectComponent has to run before the lazy viewModel is first read.
 */
package com.cydador.android.ui.createpost.recipients

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.component.AppComponent
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.feedback.BaseActivity
import app.membership2.Role
import app.model11.ShareParams
import app.model7.UserProfile
import com.vitastudent.my.R
import edittext.setEditorActionHandler
import ui.clicks.setDebouncedClickListener
import recipients.CreatePostRecipientsViewModel
import recipients.GuestCheckObserver
import recipients.GuestToggleClickListener
import recipients.MemberCheckObserver
import recipients.MemberToggleClickListener
import recipients.PersonaListObserver
import recipients.PersonaNameFilterPredicate
import recipients.PostRecipientItem
import recipients.SearchFilterLambda
import recipients.SelectAllToggleLambda
import recipients.SelectedPersonaObserver
import recipients.SelectionListener
import recipients.ShowDisabledFieldMessageFive
import recipients.ShowDisabledFieldMessageFour
import recipients.ShowDisabledFieldMessageOne
import recipients.ShowDisabledFieldMessageThree
import recipients.ShowDisabledFieldMessageTwo
import recipients.SomeCheckObserver
import recipients.ToggleFilterLambda

/**
 * The audience picker of a post, which the composer opens from its audience button: the padoq's
 * members as a list to pick from (with search and select-all), or whole roles (all members, all
 * guests). Done hands the picked personas and roles back to the composer; none means the whole
 * padoq.
 */
class CreatePostRecipientsActivity : BaseActivity() {

    /** The header's views, which the picker's observers and listeners read. */
    class HeaderViews(activity: CreatePostRecipientsActivity) {
        /**
         * Each findViewById runs in the constructor, so HeaderViews must be built after
         * setContentView; a missing id puts null into a non-null View property and throws.
         */
        val authorView: View = activity.findViewById(R.id.ll_acpr_author)
        val avatarView: View = activity.findViewById(R.id.nav_acpr_avatar)
        val nameText: View = activity.findViewById(R.id.tv_acpr_name)
        val memberCheckBox: View = activity.findViewById(R.id.cb_acpr_members)
        val guestCheckBox: View = activity.findViewById(R.id.cb_acpr_guests)
        val selectAllCheckBox: View = activity.findViewById(R.id.cb_acpr_select_all)
        val searchInput: EditText = activity.findViewById(R.id.et_acpr_search)
    }

    /**
     * Set in onCreate right after setContentView; the observers and listeners created there read
     * it.
     */
    lateinit var headerViews: HeaderViews

    /**
     * Filled by injectComponent; the lazy viewModel below reads it on first access.
     */
    private lateinit var viewModelFactory: CreatePostRecipientsViewModel.CreatePostRecipientsViewModelFactory

    val viewModel: CreatePostRecipientsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CreatePostRecipientsViewModel::class.java)
    }

    val personaListAdapter = ae.a_2<PostRecipientItem>()

    val selectExtension: he.a_2<PostRecipientItem> by lazy { he.g_2.e(personaListAdapter) }

    override fun injectComponent(coreComponent: AppComponent) {
        // A missing contacts extra stays null; role names go through Role.valueOf, which throws
        // IllegalArgumentException on an unknown name, and duplicates collapse in the set, so
        // [MEMBER, MEMBER] becomes {MEMBER}.
        val contacts = intent.getParcelableArrayListExtra<ShareParams>(EXTRA_CONTACTS)
        val roles = intent.getStringArrayListExtra(EXTRA_ROLES)?.map { Role.valueOf(it) }?.toSet()
        // Padoq and author are forced with !!, so a caller that leaves them out crashes here; the
        // editable flag defaults to true and the restrict flag to false, while the
        // member-selection and post-as-author flags are read with getSerializableExtra, so an
        // absent or null value stays null rather than taking a default.
        viewModelFactory = CreatePostRecipientsViewModel.CreatePostRecipientsViewModelFactory(
            app.persona.PersonaRepository(),
            coreComponent.downloader,
            CydadorFetcher(coreComponent.connectivityMonitor),
            CydadorLookup(coreComponent.connectivityMonitor),
            contacts,
            roles,
            intent.getStringExtra(EXTRA_PADOQ)!!,
            intent.getStringExtra(EXTRA_AUTHOR)!!,
            intent.getBooleanExtra(EXTRA_CAN_EDIT, true),
            intent.getBooleanExtra(EXTRA_RESTRICT_TO_AUTHOR, false),
            intent.getSerializableExtra(EXTRA_MEMBER_SELECTION) as Boolean?,
            intent.getSerializableExtra(EXTRA_POST_AS_AUTHOR) as Boolean?
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_post_recipients)
        headerViews = HeaderViews(this)

        personaListAdapter.z.n.d = PersonaNameFilterPredicate
        personaListAdapter.o().add(PostRecipientItem.ItemSelectionHandler())
        selectExtension.e = viewModel.canEditRecipients
        selectExtension.b = true
        selectExtension.f = SelectionListener(this)
        findViewById<RecyclerView>(R.id.rv_acpr_personas).apply {
            layoutManager = LinearLayoutManager(this@CreatePostRecipientsActivity)
            adapter = personaListAdapter
        }

        // These observers are registered before any listener is wired, and they receive the view
        // model's current values once the activity starts.
        viewModel.items.observe(this, PersonaListObserver(this))
        viewModel.selectedPersonaLive.observe(this, SelectedPersonaObserver(this))
        viewModel.guestCheckedLive.observe(this, GuestCheckObserver(this))
        viewModel.memberCheckedLive.observe(this, MemberCheckObserver(this))
        viewModel.selectionMode.observe(this, SomeCheckObserver(this))

        setEditorActionHandler(headerViews.searchInput, SearchFilterLambda(this))
        // Only this branch wires the toggles, the select-all box and the author row to the view
        // model; the other branch gives every header control, the search field included, a
        // listener that shows a disabled-field message instead.
        if (viewModel.canEditRecipients) {
            // The guest and member boxes take plain click listeners, while select-all and the
            // author row take debounced ones.
            headerViews.guestCheckBox.setOnClickListener(GuestToggleClickListener(this))
            // Members and guests are roles of the padoq; both can only be chosen where roles may be.
            headerViews.memberCheckBox.isEnabled = viewModel.allowMemberSelection
            headerViews.memberCheckBox.setOnClickListener(MemberToggleClickListener(this))
            headerViews.selectAllCheckBox.setDebouncedClickListener(onClick = SelectAllToggleLambda(this))
            headerViews.authorView.setDebouncedClickListener(onClick = ToggleFilterLambda(this))
        } else {
            headerViews.guestCheckBox.setDebouncedClickListener(onClick = ShowDisabledFieldMessageOne(this))
            headerViews.memberCheckBox.setDebouncedClickListener(onClick = ShowDisabledFieldMessageTwo(this))
            headerViews.selectAllCheckBox.setDebouncedClickListener(onClick = ShowDisabledFieldMessageThree(this))
            headerViews.authorView.setDebouncedClickListener(onClick = ShowDisabledFieldMessageFour(this))
            headerViews.searchInput.setDebouncedClickListener(onClick = ShowDisabledFieldMessageFive(this))
        }
        // Leaving the screen any other way ends with the default RESULT_CANCELED and no extras.
        findViewById<View>(R.id.tv_acpr_done).setOnClickListener { finishWithRecipients() }
    }

    /** Hands the picked personas and roles back to the composer. */
    private fun finishWithRecipients() {
        // From each selected item only the id, name and display name carry over; the fourth
        // argument is null, and permissions and tags are empty.
        val personas = selectExtension.p().map { item ->
            UserProfile(item.personaId, item.name, item.displayName, null, permissions = emptyList(), tags = emptySet())
        }
        // A role is included only when its checked value is exactly true, so null counts as
        // unchecked. With members checked and guests not, the list is [MEMBER]; with both checked
        // it is [MEMBER, GUEST].
        val roles = listOfNotNull(
            Role.MEMBER.takeIf { viewModel.memberChecked.value == true },
            Role.GUEST.takeIf { viewModel.guestChecked.value == true }
        )
        // Roles go back as enum names, the same encoding injectComponent decodes; the lists are
        // put even when empty, so an empty selection arrives as empty lists rather than missing
        // extras.
        setResult(RESULT_OK, Intent()
            .putParcelableArrayListExtra(RESULT_PERSONAS, ArrayList(personas))
            .putStringArrayListExtra(RESULT_ROLES, ArrayList(roles.map { it.name })))
        finish()
    }

    /**
     * intent() maps each persona to a ShareParams with its id, its name and a true flag; a null
     * personas or roles list puts a null extra, which injectComponent reads back as null.
     */
    companion object {
        const val REQUEST_CODE = 4701
        private const val EXTRA_PADOQ = "arg.recipients.padoq"
        private const val EXTRA_AUTHOR = "arg.recipients.author"
        private const val EXTRA_CONTACTS = "arg.recipients.contacts"
        private const val EXTRA_ROLES = "arg.recipients.roles"
        private const val EXTRA_CAN_EDIT = "arg.recipients.editable"
        private const val EXTRA_RESTRICT_TO_AUTHOR = "arg.recipients.restrict"
        private const val EXTRA_MEMBER_SELECTION = "arg.recipients.members"
        private const val EXTRA_POST_AS_AUTHOR = "arg.recipients.author.post"
        const val RESULT_PERSONAS = "result.recipients.personas"
        const val RESULT_ROLES = "result.recipients.roles"

        /**
         * The picker for a post in the padoq by the author (her persona id), with the audience
         * picked so far: personas and roles.
         */
        fun intent(
            context: Context, padoq: String, author: String, personas: List<UserProfile>?, roles: List<Role>?,
            canEdit: Boolean, restrictToAuthor: Boolean, memberSelection: Boolean?, postAsAuthor: Boolean?
        ): Intent = Intent(context, CreatePostRecipientsActivity::class.java)
            .putExtra(EXTRA_PADOQ, padoq)
            .putExtra(EXTRA_AUTHOR, author)
            .putParcelableArrayListExtra(EXTRA_CONTACTS, personas?.let { list -> ArrayList(list.map { ShareParams(it.id, it.name, true) }) })
            .putStringArrayListExtra(EXTRA_ROLES, roles?.let { list -> ArrayList(list.map { it.name }) })
            .putExtra(EXTRA_CAN_EDIT, canEdit)
            .putExtra(EXTRA_RESTRICT_TO_AUTHOR, restrictToAuthor)
            .putExtra(EXTRA_MEMBER_SELECTION, memberSelection)
            .putExtra(EXTRA_POST_AS_AUTHOR, postAsAuthor)
    }
}
