/*
 * Shows a single-select list of menu categories from AppMenuCategoryViewModel and saves the chosen
 * one. injectComponent must build viewModelFactory before groupViewModel is first read in
 * onViewCreated. Tapping action sends the selected title to the repository on the IO scheduler and
 * turns on the loading state. When the view model's completed LiveData fires, the loading state
 * ends and a host that implements UserGroupListener is notified. binding exists only between
 * onCreateView and onDestroyView, while groupAdapter and loadingState live as long as the
 * fragment.
 */
package app.usergroup

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.dpToPx
import app.component.AppComponent
import app.feedback.BaseFragment
import app.feedback.Debouncer
import app.links.LinkConfig
import feed.MessageFeed
import app.persona.PersonaRepository
import app.avatar.AvatarRepository
import app.question.mapping.getSelectExtension
import clock.Clock
import app.ui.list.BriveVelAdapter
import app.ui.select.ListItem
import app.ui.select.SelectionCallback
import app.ui2.makeVisible
import app.ui2.setVisible
import userops.ProfileQueryFactory
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.cydador.android.features.onboarding.signup.primaryappmenu.AppMenuCategoryViewModel
import com.vitastudent.my.R
import com.vitastudent.my.databinding.FragmentUserGroupBinding
import io.reactivex.rxkotlin.subscribeBy

class UserGroupFragment : BaseFragment() {

    interface UserGroupListener {
        fun onListChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_group
    }

    lateinit var viewModelFactory: AppMenuCategoryViewModel.Factory

    override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
        // Both query factories wrap the same question repository and differ only in the second
        // argument. They fill the factory's first two parameters in this order.
        val repository = ProfileQueryFactory(
            component.getQuestionRepository(),
            0
        )

        val questionRepository = ProfileQueryFactory(
            component.getQuestionRepository(),
            1
        )

        val feed = MessageFeed(component.getWorkManager(), Clock(component.getClock()))
        val sectionRepository = PersonaRepository()
        val errorFactory = component.getDownloader()
        val apiFactory = AvatarRepository(
            LinkConfig(),
            Clock(component.getWorkManager())
        )

        viewModelFactory = AppMenuCategoryViewModel.Factory(
            repository,
            questionRepository,
            feed,
            sectionRepository,
            errorFactory,
            apiFactory
        )

    }

    private val groupViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[AppMenuCategoryViewModel::class.java]
    }

    /**
     * Defaults to false when the argument is missing. When true, the list gets a white background
     * and 16dp side padding, and items are built with false as their second argument.
     */
    private val fromExtras: Boolean by lazy {
        requireArguments().getBoolean(
            "arg.extras.from",
            false
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener comes from the host context only if it implements UserGroupListener.
        // Otherwise it stays null and completion notifies nobody.
        if (context is UserGroupListener) {
            listener = context
        }
    }

    internal var binding: FragmentUserGroupBinding? = null
    private var listener: UserGroupListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated with no parent, so the root's layout_* attributes are not resolved against the
        // container.
        val binding = FragmentUserGroupBinding.inflate(inflater, null, false)

        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view is not retained after destruction. Code that runs later must not
        // assume it is set. The loading timer, whose callbacks read binding, goes with the view.
        loadingState.subscription?.dispose()
        binding = null
    }

    /**
     * Created with the fragment rather than the view, so the same adapter and its items are
     * reattached when the view is recreated.
     */
    internal val groupAdapter = BriveVelAdapter<AppMenuCategoryItem>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val selectExtension = groupAdapter.getSelectExtension()
        selectExtension.selectable = true
        selectExtension.singleSelect = true
        selectExtension.selectionListener = object : SelectionCallback {
            override fun onSelectionChanged(item: ListItem, selected: Boolean) {
                // Keeps action enabled exactly while at least one item is selected.
                binding!!.action.isEnabled = groupAdapter.getSelectExtension().selectedItems().size > 0
            }
        }
        binding!!.run {
            userGroupList.adapter = groupAdapter
            userGroupList.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            userGroupList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Adds a 2dp gap below every row.
                    outRect.bottom = dpToPx(2, requireContext())
                }
            })
            if (fromExtras) {
                root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                val padding = dpToPx(16, requireContext())
                userGroupList.setPadding(padding, 0, padding, 0)
            }
            action.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    loadingState.setActive()

                    // Needs a selected item, because elementAt(0) throws on an empty set. The
                    // selection listener disables action whenever none is selected.
                    val menuItem =
                        groupAdapter.getSelectExtension().selectedItems().elementAt(0).item
                    // subscribeBy gets model::onUpdateError first and model::onUpdateComplete
                    // second, so failure and completion both reach the view model on the main
                    // scheduler. The disposable joins model.disposables, which ties it to the view
                    // model rather than to this view.
                    val model = groupViewModel
                    // stores the chosen category; the view model handles the result
                    val disposable = model.updateCategoryUseCase.repository.updateUserCategory(menuItem.title)
                        .subscribeOn(model.schedulers.io())
                        .observeOn(model.schedulers.main())
                        .subscribeBy(model::onUpdateError, model::onUpdateComplete)
                    model.disposables.add(disposable)

                }
            })
            // The "**" key path matches every layer, so the whole animation is tinted with
            // colorAccent using SRC_ATOP.
            loadingAnimation.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
                PorterDuffColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.colorAccent),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }

        groupViewModel.state.observe(viewLifecycleOwner, Observer { state: AppMenuCategoryViewModel.State? ->
            binding!!.run {
                // The progress indicator is hidden on every state, including null.
                progress.visibility = View.INVISIBLE
                when (state) {
                    is AppMenuCategoryViewModel.State.Success -> {
                        groupAdapter.setItems(
                            state.items
                                .map { item ->
                                    AppMenuCategoryItem(
                                        item,
                                        !fromExtras
                                    ).apply {
                                        // Preselects the item whose title equals the user's
                                        // source. For example, with source "B" and titles "A" and
                                        // "B", only "B" starts selected. With no user the source
                                        // is null and no non-null title matches.
                                        selected = (item.title == groupViewModel.user?.source)
                                    }
                                })
                    }
                    AppMenuCategoryViewModel.State.Error -> showAlertFragment(
                        R.string.core_error,
                        R.string.core_error_try_again,
                        R.string.core_try_again,
                        R.string.core_cancel,
                        {
                            // Retry shows the progress indicator again, and the next state
                            // emission hides it.
                            binding!!.progress.makeVisible()
                            groupViewModel.retry()
                        }
                    )
                    null -> Unit
                }
            }
        })
        groupViewModel.completed.observe(viewLifecycleOwner, Observer {
            // setActive(false) ends the loading state before the host is told. A null binding
            // skips only that step.
            binding?.run { loadingState.setActive(false) }
            // The host learns that the user's group changed.
            listener?.onListChanged()
        })
    }

    /**
     * onTick shows the animation and disables action, so a second tap cannot start another update
     * while loading. onCancel reverses both.
     */
    private val loadingState =
        Debouncer(
            onTick = {
                binding!!.run {
                    loadingAnimation.setVisible(true)
                    action.isEnabled = false
                }
            },
            onCancel = {
                binding!!.run {
                    loadingAnimation.setVisible(false)
                    action.isEnabled = true
                }
            }
        )
}
