/*
 * Lists the tags held by PersonaTagsViewModel in a filterable, swipeable list and lets the user
 * add or delete tags. injectComponent must run before viewModel is first read, because the lazy
 * view model needs the factory built there. onViewCreated wires the adapters, the click and swipe
 * hooks, the search filter and five LiveData observers, and those observers then update the rows
 * and the add area. Views are reached through findCachedViewById, whose cache is emptied when the
 * view is torn down.
 */
package hashtag

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feedback.BaseFragment
import app.swipe.SwipeActionCallback
import app.component.AppComponent
import app.calendar.AppHelpers
import app.mapper.Mappers
import app.posts2.HashtagPostsUseCase
import app.cydador.repository.CydadorFetcher
import app.text2.CharRemovingFilter
import app.cards.draft.CardDraft
import app.persona.PersonaRepository
import reactive.RemoteFetcher
import colors.ColorResolver
import drawables.DrawableResolver
import ui.list.ItemListAdapter
import ui.items.ItemAdapter
import ui.items.ListItem
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListActivity
import com.vitastudent.my.R

class HashtagListFragment : BaseFragment(), SwipeActionCallback.SwipeListener {
    companion object { const val defaultFlag = 0 }
    /**
     * Read lazily because arguments are not available at construction. The value is null when
     * "cydador" is absent.
     */
    private val args by lazy { requireArguments().getParcelable<CardDraft>("cydador") }
    /**
     * Stays null until injectComponent runs, so reading viewModel earlier throws.
     */
    var viewModelFactory: PersonaTagsViewModel.PersonaTagsViewModelFactory? = null
    /**
     * Created on the first lookup and cleared in onDestroyView and onViewCleared, so views from a
     * destroyed layout are not handed out again.
     */
    var viewCache: HashMap<Int, View?>? = null
    val viewModel: PersonaTagsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory!!).get(PersonaTagsViewModel::class.java)
    }

    fun argsOf() = args

    override fun getLayoutId() = R.layout.fragment_hashtag_list

    /**
     * Builds the view model factory from the "cydador" argument and the app component. The
     * downloader goes to both the factory and HashtagPostsUseCase, and the database and
     * connectivity monitor each go to two consumers.
     */
    override fun injectComponent(host: androidx.fragment.app.FragmentActivity, appComponent: AppComponent) {
        val args1 = args
        Mappers.requireSet(appComponent, AppComponent::class.java)
        val a = appComponent.downloader
        val b = appComponent.downloader
        val c = appComponent.userRepository
        val d = appComponent.connectivityMonitor
        val e = appComponent.database
        val f = PersonaRepository()
        val g = HashtagPostsUseCase(b, c, d, e)
        val h = appComponent.database
        val i = RemoteFetcher(h)
        val j= appComponent.connectivityMonitor
        val k = CydadorFetcher(j)
        val factory = PersonaTagsViewModel.PersonaTagsViewModelFactory(args1, a, f, g, i, k)
        viewModelFactory = factory
    }

    val adapter by lazy { ItemListAdapter<HashtagItem>() }
    /**
     * The RecyclerView and the hooks use this wrapper, while data, lookups and filtering go
     * through adapter.
     */
    val wrapperAdapter: ItemAdapter<HashtagItem> by lazy {
        ItemAdapter<HashtagItem>().apply { l(0, this@HashtagListFragment.adapter) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stable ids are turned on before the adapter is attached below, since RecyclerView
        // rejects this change once the adapter has observers.
        wrapperAdapter.setHasStableIds(true)
        // The filter keeps rows whose categoryId contains the query, matching case as typed; a
        // null query is treated as empty and so keeps every row.
        adapter.itemFilter.d = { item, constraint ->
            item.model.hashtag.categoryId.orEmpty().contains(constraint?.toString() ?: "")
        }

        // Tapping a row opens the filtered post list for its tag, and this throws if argsOf() is
        // null.
        wrapperAdapter.r = { _, _, item, _ ->
            startActivity(FilteredPostListActivity.createIntent(
                requireContext(),
                FilteredPostListActivity.Target.Hashtag(
                    FilteredPostListActivity.BelraTia.Cydador(argsOf()!!),
                    item.model.hashtag.categoryId.orEmpty()
                )
            ))
            true
        }
        // The cancel hook makes the row idle and swipeable again before passing the position to
        // the adapter.
        wrapperAdapter.o().add(object : HashtagItem.CancelButtonProvider() {
            override fun onSwipeAction(v: View, pos: Int, ad: ItemAdapter<*>, item: ListItem) {
                val itemM = item as HashtagItem
                itemM.swipeEnabled = true
                itemM.deleteState = ItemTouchHelper.ACTION_STATE_IDLE
                ad.z(pos, 1, null)
            }
        })
        // The delete hook removes the row from the tags list and posts TagAdded, which
        // ItemUpdateObserver turns into delete mode. It then sends the remaining tags to
        // updateTags with a reload callback and an error callback.
        wrapperAdapter.o().add(object : HashtagItem.DeleteButtonProvider() {
            override fun onSwipeAction(v: View, pos: Int, ad: ItemAdapter<*>, item: ListItem) {
                val itemM = item as HashtagItem
                val editable = defaultFlag
                val m = viewModel
                // This requires tags to hold a MutableList; the remove edits that list in place,
                // so this step alone notifies no observer.
                val items = m.tags.value as MutableList<HashtagItem>
                items.remove(itemM)
                m.tagEvents.value = PersonaTagsViewModel.TagEvent.TagAdded(itemM.model.hashtag)
                m.updateTags(
                    null,
                    tags = items.map { it.model.hashtag },
                    onSuccess = ReloadTagsCallback(m, items),
                    onError = TagDeleteErrorHandler(m, itemM)
                )
            }
        })

        (findCachedViewById(R.id.et_fhl_add) as EditText).apply {
            // Adds CharRemovingFilter to the filters the field already has instead of replacing
            // them.
            filters = filters + CharRemovingFilter
        }
        (findCachedViewById(R.id.rv_fhl_recycler) as RecyclerView).apply {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            ))
            adapter = this@HashtagListFragment.wrapperAdapter
        }

        // The icon is tinted white only when the drawable resolves; a null drawable is passed on
        // to SwipeActionCallback unchanged.
        val deleteIcon = DrawableResolver.getDrawable(
                requireContext(),
                R.drawable.ic_delete_comment)
            ?.apply {
                AppHelpers.tintDrawableRes(
                    this,
                    requireContext(),
                    R.color.white) }
        val deleteBackground = ColorResolver.getColor(
            requireContext(),
            R.color.delete_comment)
        // Only left swipes are registered, and this fragment receives them through onItemSwiped.
        val deleteSwipe = SwipeActionCallback(
            this,
            deleteIcon,
            ItemTouchHelper.LEFT,
            deleteBackground)
        deleteSwipe.setIconMarginDp(requireContext(), 32)
        ItemTouchHelper(deleteSwipe).attachToRecyclerView(findCachedViewById(R.id.rv_fhl_recycler) as RecyclerView)
       (findCachedViewById(R.id.sv_fhl_search) as SearchView)
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting adds nothing, because filtering already runs on each text change.
                override fun onQueryTextSubmit(query: String?) = false
                override fun onQueryTextChange(newText: String?): Boolean {
                    adapter.itemFilter.filter(newText)
                    return false
                }
            })

        // Each observer is bound to viewLifecycleOwner, so it stops with the view, and each reads
        // the fragment back through its public members.
        viewModel.tags.observe(viewLifecycleOwner, HashtagListObserver(this))
        viewModel.loadState.observe(viewLifecycleOwner, CreateStateObserver(this))
        viewModel.actionState.observe(viewLifecycleOwner, AddStateObserver(this))
        viewModel.tagEvents.observe(viewLifecycleOwner, ItemUpdateObserver(this))
        viewModel.isLoading.observe(viewLifecycleOwner, AddVisibilityObserver(this))
    }

    override fun onViewCleared() {
        viewCache?.clear()
    }

    // Looks up views of the fragment's layout once and keeps them until the cache is cleared.
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var cached = viewCache!![id]
        // When there is no view yet, this returns null and caches nothing. An id missing from the
        // layout caches null, so it is looked up again on the next call.
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById(id)
            viewCache!![id] = cached
        }
        return cached
    }

    /**
     * A swipe opposite to the stored one cancels back to idle, and any other swipe stores the new
     * direction. For example, RIGHT followed by LEFT gives ACTION_STATE_IDLE, and LEFT from idle
     * stores LEFT.
     */
    override fun onItemSwiped(position: Int, direction: Int) {
        adapter.item(position).apply {
            deleteState =
                if (deleteState == ItemTouchHelper.RIGHT &&
                    direction == ItemTouchHelper.LEFT ||
                    deleteState == ItemTouchHelper.LEFT &&
                    direction == ItemTouchHelper.RIGHT
                )
                    ItemTouchHelper.ACTION_STATE_IDLE
                else direction
        }
        // Notifying this position makes bindWithPayloads run again, which shows or hides the
        // delete container.
        wrapperAdapter.notifyItemChanged(position)
    }
}
