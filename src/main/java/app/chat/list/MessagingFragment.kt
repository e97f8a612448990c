/*
 * Shows the user's chats in a searchable list with a horizontal filter bar and an empty state.
 * Dependencies are built in injectComponent, which must run before the lazy view model is first
 * used. onViewCreated sets up the toolbar, search and both lists, then attaches observers whose
 * callbacks drive showState and the progress bar. onResume loads data at once when preferences are
 * enabled; otherwise it waits on a subscription that onPause disposes. Search text and filter
 * toggles narrow the adapter's contents.
 */
package app.chat.list

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.features.chats.ui.chatslist.ChatsListActivity
import com.vitastudent.my.R
import app.feedback.BaseFragment
import app.component.AppComponent
import app.cards.draft.CardDraft
import attachment.Task2 as Chat
import app.explore.ExploreSelectedInterface
import app.ui2.ViewUtils
import app.mapper.Mappers
import app.session.storage.ServiceFactory
import app.session.storage.ServiceProvider
import app.persona.DispatcherHolder
import app.maintenance.viewmodel.ViewModelFactory
import app.factories.ViewModelCreator
import app.text2.EditTextUtils
import ui.filterbar.FilterBarAdapter
import app.calendar.AppHelpers
import app.calendar.dpToPxSystem
import app.intents.withPackage
import app.model6.GlideHolder
import app.model6.PaymentSource
import common.ApiMappers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import java.util.ArrayList

// Shows the user's chats with a search field and a filter bar.
class MessagingFragment : BaseFragment() {
    /**
     * This list is passed to ChatListController when the adapter is first created.
     */
    private val chats = ArrayList<Chat>()
    override fun getLayoutId(): Int = R.layout.messaging_fragment

    /**
     * Assigned in injectComponent; reading viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first access and scoped to this fragment.
     */
    val viewModel: ChatViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(ChatViewModel::class.java) }
    /**
     * Lazy because it needs requireContext, so it must first be read after the fragment is
     * attached.
     */
    val adapter: ChatListController by lazy {
        ChatListController(
            requireContext(),
            GlideHolder.with(this),
            chats,
            ChatItemClickReference(this)
        )
    }
    /**
     * Set in onAttach from the host context.
     */
    private lateinit var listener: ExploreSelectedInterface

    /**
     * Holds at most one subscription: a new one replaces and disposes the old, and onPause clears
     * it.
     */
    private var enabledDisposable: Disposable? = null

    /**
     * Toggling an item calls onItemToggle, set in onViewCreated.
     */
    val filterAdapter = FilterBarAdapter(FilterBarAdapter.Mode.TOGGLEABLE)

    /**
     * Builds every provider from the same appComponent and registers one creator, so the factory
     * can only produce ChatViewModel. chatApiProvider backs two ServiceProvider instances created
     * with different integer arguments.
     */
    override fun injectComponent(activity: FragmentActivity, appComponent: AppComponent) {
        Mappers.requireSet(appComponent, AppComponent::class.java)
        val chatApiProvider = ChatApiProvider(appComponent)
        val chatRepositoryFactory = ServiceProvider(chatApiProvider, 3)
        val sessionProvider = SessionProvider(appComponent)
        val databaseProvider = DatabaseProvider(appComponent)
        val storageProvider = ServiceFactory(sessionProvider, databaseProvider, 7)
        val preferencesProvider = PreferencesProvider(appComponent)
        val userApiProvider = UserApiProvider(appComponent)
        val userRepositoryFactory = ServiceProvider(userApiProvider, 5)
        val resourcesProvider = ResourcesProvider(appComponent)
        val chatServiceFactory = ServiceProvider(chatApiProvider, 4)
        val schedulers = DispatcherHolder.InstanceHolder.instance
        val chatViewModelCreator = ViewModelCreator(
            chatRepositoryFactory,
            storageProvider,
            preferencesProvider,
            schedulers,
            userRepositoryFactory,
            resourcesProvider,
            chatServiceFactory,
            4
        )
        viewModelFactory = ViewModelFactory(mapOf(ChatViewModel::class.java to chatViewModelCreator))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement ExploreSelectedInterface fails with
        // IllegalAccessException.
        listener = context as? ExploreSelectedInterface
            ?: throw IllegalAccessException("Parent class must implement ExploreSelectedInterface")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.messaging_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Disposing here stops the preferences subscription from triggering loads while paused;
        // nulling lets onResume start fresh.
        enabledDisposable?.dispose()
        enabledDisposable = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Clears the active chat id on each resume.
        viewModel.activeChatId = null
        // When preferences are not yet enabled, loading is deferred to each emission of
        // observeEnabled, and the view is restored from cached LiveData values meanwhile.
        if (!viewModel.preferences.isEnabled) {
            // Load once the preferences become ready.
            val disposable = viewModel.preferences.observeEnabled.p(ey.a_2.c)
                .subscribeBy(onNext = {
                    viewModel.loadChatHeader()
                    viewModel.loadChats()
                })
            // Held by the fragment and disposed in onPause.
            enabledDisposable?.dispose()
            enabledDisposable = disposable

            // A cached empty message takes precedence over cached chats; if neither is set, the
            // progress bar stays visible.
            when {
                viewModel.emptyMessage.value != null -> {
                    requireView().findViewById<MaterialProgressBar>(R.id.messagingProgress).visibility =
                        View.INVISIBLE
                    showState(NO_USERS)
                }
                viewModel.chats.value != null -> {
                    showState(USERS_RETURNED)
                    requireView().findViewById<MaterialProgressBar>(R.id.messagingProgress).visibility =
                        View.INVISIBLE
                }
            }
        } else {
            // Preferences already enabled, so header and chats load immediately.
            viewModel.loadChatHeader()
            viewModel.loadChats()
        }
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow is added only inside ChatsListActivity, and tapping it finishes that
        // activity; if the drawable is null, no navigation icon is set.
        if (activity is ChatsListActivity) {
            val upArrow = g.b_2.b(requireContext(), R.drawable.ic_arrow_back)
            upArrow?.let {
                AppHelpers.tintDrawableRes(upArrow, requireContext(),
                    R.color.main_toolbar_icons
                )
                requireView().findViewById<Toolbar>(R.id.tb_mf_toolbar).navigationIcon = upArrow
                requireView().findViewById<Toolbar>(R.id.tb_mf_toolbar).setNavigationOnClickListener {
                    requireActivity().finish()
                }
            }
        }

        requireView().findViewById<TextView>(R.id.noMessagesText).text =
            getString(R.string.feature_chats_noMessagesText, getString(R.string.community_noun_plural))
        requireView().findViewById<TextView>(R.id.explorePadoqsBtm).text = getString(
            R.string.feature_chats_explorePdoqsText,
            iz.h_2.n(getString(R.string.community_noun_plural))
        )
        // Visible until an observer or an onResume branch hides it.
        requireView().findViewById<MaterialProgressBar>(R.id.messagingProgress).visibility = View.VISIBLE
        requireView().findViewById<Toolbar>(R.id.tb_mf_toolbar).inflateMenu(R.menu.messaging_menu)
        requireView().findViewById<Toolbar>(R.id.tb_mf_toolbar).menu
            .findItem(R.id.newMessageBtn)
            .isVisible = true

        val itemSearch =
            requireView().findViewById<Toolbar>(R.id.tb_mf_toolbar).menu.findItem(R.id.search)
        // The search menu item's action view must be an android.widget.SearchView, or this cast
        // throws.
        val searchView = itemSearch.actionView as SearchView
        searchView.setOnQueryTextListener(queryListener)
        // Shown expanded rather than as an icon, with focus requested so input can start
        // immediately.
        searchView.isIconifiedByDefault = false
        searchView.isFocusable = true
        searchView.isIconified = false
        searchView.requestFocusFromTouch()
        searchView.setOnSearchClickListener(SearchViewClickListener(searchView))
        val hintColor = b0.b_2.b(requireContext(),
            R.color.toolbar_icons
        )

        // Each tint is wrapped separately so a failure in one still lets the others run;
        // exceptions are discarded.
        try {
            AppHelpers.setCursorTint(Mappers.getSearchTextView(searchView),
                hintColor
            )
        } catch (ex: Exception) {
        }
        try {
            Mappers.getSearchTextView(searchView).setHighlightColor(
                hintColor
            )
        } catch (ex: Exception) {
        }
        try {
            EditTextUtils.tintSelectHandles(Mappers.getSearchTextView(searchView),
                hintColor
            )
        } catch (ex: Exception) {
        }


        searchView.setOnCloseListener(SearchCloseListener(this, itemSearch))
        // The new-message button opens the chat screen with an empty configuration.
        requireView().findViewById<Toolbar>(R.id.tb_mf_toolbar)
            .setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.newMessageBtn) {
                    context?.let {
                        startActivity(Intent("action.launch.chat")
                            .withPackage(it)
                            .putExtra(
                                "arg.chat.configuration",
                                PaymentSource.EmptySource.instance
                            )
                        )
                    }
                }
                // Returns false for every item, including the new-message button.
                false
            }
        requireView().findViewById<RecyclerView>(R.id.messagingList).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.messagingList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.messagingList).adapter = adapter
        context?.let { context ->
            requireView().findViewById<Toolbar>(R.id.tb_mf_toolbar).title = context.resources.getString(R.string.feature_chats_messages_title)
            requireView().findViewById<RecyclerView>(R.id.messagingList).addItemDecoration(ApiMappers.createDivider(context))
        }
        requireView().findViewById<RecyclerView>(R.id.rv_mf_padoqs).addItemDecoration(ItemSpacingDecoration())
        // Checking an item filters the chat list to that draft's id; unchecking passes null to the
        // adapter.
        filterAdapter.onItemToggle = { draft: CardDraft, checked: Boolean ->
            adapter.setUserId(if (checked) draft.id else null)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_mf_padoqs).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_mf_padoqs).adapter = filterAdapter

        // Bound to viewLifecycleOwner so callbacks stop when the view is destroyed, which matters
        // because each observer calls requireView.
        viewModel.state.observe(viewLifecycleOwner, ChatsStateObserver(this))
        viewModel.chats.observe(viewLifecycleOwner, ChatsListObserver(this))
        viewModel.error.observe(viewLifecycleOwner, ErrorObserver(this))
        viewModel.emptyMessage.observe(viewLifecycleOwner, SuccessObserver(this))
        // Delegates to the host set in onAttach.
        requireView().findViewById<TextView>(R.id.explorePadoqsBtm).setOnClickListener { listener.openExplore() }
    }

    // Adds a left offset to the first item of the filter bar.
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val params = view.layoutParams as RecyclerView.LayoutParams
            val position = params.viewLayoutPosition
            // Offsets are reset to zero on every call, so every item other than adapter position 0
            // gets no spacing; position 0 gets 5dp on its left.
            outRect.set(0, 0, 0, 0)
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = dpToPxSystem(5)
            }
        }
    }

    // Shows either the empty chat state or the chat list, depending on the given state.
    fun showState(state: Int) {
        when (state) {
            DEFAULT_STATE -> {
                ViewUtils.setVisible(requireView().findViewById<ConstraintLayout>(R.id.noMessageCL), true)
                requireView().findViewById<RecyclerView>(R.id.messagingList).visibility = View.GONE
            }
            NO_USERS -> {
                ViewUtils.setVisibleAnimated(requireView().findViewById<TextView>(R.id.explorePadoqsBtm))
                ViewUtils.setVisible(requireView().findViewById<ConstraintLayout>(R.id.noMessageCL), true)
                requireView().findViewById<RecyclerView>(R.id.messagingList).visibility = View.GONE
            }
            USERS_RETURNED -> {
                requireView().findViewById<ConstraintLayout>(R.id.noMessageCL).visibility =
                    View.GONE
                ViewUtils.setVisibleAnimated(requireView().findViewById<RecyclerView>(R.id.messagingList))
            }
        }
    }

    companion object {
        // default state in which chat cannot be made visible [chat does not contain any messages].
        const val DEFAULT_STATE = 1
        /**
         * Set by SuccessObserver and by onResume when a cached empty message exists.
         */
        const val NO_USERS = 2
        /**
         * Set by ChatsListObserver, by ChatsStateObserver when chats are non-empty, and by
         * onResume when chats are cached.
         */
        const val USERS_RETURNED = 3
    }


    /**
     * Initialised during construction, so it already exists when onViewCreated attaches it.
     */
    private val queryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(s: String): Boolean {
            adapter.setSearchQuery(iz.l_2.Z(s).toString())
            // Returning false leaves the SearchView's default handling in place.
            return false
        }

        // Submitting behaves exactly like a text change and also returns false.
        override fun onQueryTextSubmit(s: String) = onQueryTextChange(s)
    }
}
