/*
 * Hosts the topic subscription screen: injectComponent builds the view model factory from the app
 * component, onCreateView binds the layout's views, and onViewCreated configures the list and the
 * select-all switch, then observes the view model. InitStateObserver receives InitState changes
 * and UpdateStateObserver receives UpdateState changes; both read the public binding, and
 * SelectAllListener works through the same adapter. injectComponent must run before viewModel is
 * first read, and onCreateView must run before anything touches binding.
 */
package app.notifications.topics

import adapter.FormReplyAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.component.AppComponent
import app.feedback.BaseFragment
import app.filter.AccountHolder
import app.filter.ConfigHolder
import app.mapper.Mappers
import app.question.mapping.getSelectExtension
import app.recycler.SpacingDecoration
import app.ui.bindings.FragmentNotificationTopicsBinding
import com.vitastudent.my.R
import deps.BaseViewModelDeps
import java.util.Objects
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import ui.clicks.setDebouncedClickListener
import views.ViewLookup

/**
 * Shows list of topic to subscribe.
 */
class NotificationTopicsFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_notification_topics

    /**
     * Assigned in injectComponent; reading viewModel before that throws, because the lazy
     * initializer needs this factory.
     */
    lateinit var viewModelFactory: NotificationTopicsViewModel.NotificationTopicsViewModelFactory

    // Scoped to the parent fragment, or to the activity when there is no parent fragment.
    val viewModel: NotificationTopicsViewModel by lazy {
        // requireParentFragment throws when there is no parent fragment; the catch turns that into
        // null so the activity is used instead, and fragments with the same owner share one view
        // model instance.
        val owner: ViewModelStoreOwner = try {
            requireParentFragment()
        } catch (e: Exception) {
            null
        } ?: requireActivity()
        ViewModelProvider(owner, viewModelFactory).get(NotificationTopicsViewModel::class.java)
    }

    lateinit var binding: FragmentNotificationTopicsBinding

    /**
     * Created with the fragment; SelectAllListener and InitStateObserver both work on this
     * instance.
     */
    val adapter = FormReplyAdapter<NotificationTopicItem>()

    override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
        Mappers.requireSet(component, AppComponent::class.java)
        val baseDeps = BaseViewModelDeps()
        // The component's downloader becomes the view model's error handler; each requireNonNull
        // fails fast with the given message if the component returns null.
        val errorHandler = Objects.requireNonNull(
            component.downloader,
            "Cannot return null from a non-@Nullable component method"
        )
        // The same shareHelper backs all three providers; only the holder type and the trailing
        // number tell them apart.
        val topicsProvider = ConfigHolder(
            Objects.requireNonNull(
                component.shareHelper,
                "Cannot return null from a non-@Nullable component method"
            ), 0
        )
        val subscribedTopicsProvider = AccountHolder(
            Objects.requireNonNull(
                component.shareHelper,
                "Cannot return null from a non-@Nullable component method"
            ), 0
        )
        val updateProvider = AccountHolder(
            Objects.requireNonNull(
                component.shareHelper,
                "Cannot return null from a non-@Nullable component method"
            ), 1
        )
        viewModelFactory = NotificationTopicsViewModel.NotificationTopicsViewModelFactory(
            baseDeps,
            errorHandler,
            topicsProvider,
            subscribedTopicsProvider,
            updateProvider
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with attachToRoot false, so the view is returned rather than added to the
        // container here.
        val view = layoutInflater.inflate(R.layout.fragment_notification_topics, container, false)
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception below names that first missing view; for example, if reload is absent, id is
        // R.id.reload when the nesting falls through.
        var id = R.id.divider
        val divider = ViewLookup.findChildViewById(view, R.id.divider)
        if (divider != null) {
            id = R.id.info_view
            val infoView = ViewLookup.findChildViewById(view, R.id.info_view) as CardView?
            if (infoView != null) {
                id = R.id.loading
                val loading = ViewLookup.findChildViewById(view, R.id.loading) as MaterialProgressBar?
                if (loading != null) {
                    id = R.id.recycler
                    val recycler = ViewLookup.findChildViewById(view, R.id.recycler) as RecyclerView?
                    if (recycler != null) {
                        id = R.id.reload
                        val reload = ViewLookup.findChildViewById(view, R.id.reload) as Button?
                        if (reload != null) {
                            id = R.id.select_all
                            val selectAll = ViewLookup.findChildViewById(view, R.id.select_all) as SwitchCompat?
                            if (selectAll != null) {
                                id = R.id.title
                                val title = ViewLookup.findChildViewById(view, R.id.title) as TextView?
                                if (title != null) {
                                    id = R.id.touch_disabler
                                    val touchDisabler = ViewLookup.findChildViewById(view, R.id.touch_disabler)
                                    if (touchDisabler != null) {
                                        // The layout root must be a FrameLayout, or this cast
                                        // throws.
                                        val root = view as FrameLayout
                                        binding = FragmentNotificationTopicsBinding(
                                            root,
                                            divider,
                                            infoView,
                                            loading,
                                            recycler,
                                            reload,
                                            selectAll,
                                            title,
                                            touchDisabler
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required child was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tints the progress bar's indeterminate drawable with the primary colour; SRC_IN keeps
        // the drawable's shape and replaces its colours.
        binding.loading.indeterminateDrawable.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                ), BlendModeCompat.SRC_IN
            )
        )

        // Must be set before the adapter is attached to the RecyclerView, which the lines below
        // do.
        adapter.setHasStableIds(true)
        // Enables selection on the adapter and keeps it across switches, which SelectAllListener
        // relies on to select or deselect positions.
        adapter.getSelectExtension().apply {
            selectable = true
            keepSelectionOnSwitch = true
        }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(SpacingDecoration(bottom = R.dimen.notification_topic_spacing))

        binding.selectAll.setOnCheckedChangeListener(SelectAllListener(this))

        // Reload reruns loadTopics, which posts Loading again before refetching.
        binding.reload.setDebouncedClickListener { viewModel.loadTopics() }

        // Observing with viewLifecycleOwner ties both observers to this view, so they stop when it
        // is destroyed. This first read of viewModel also creates it and starts the initial load,
        // and a recreated view gets the latest state again.
        viewModel.initState.observe(viewLifecycleOwner, InitStateObserver(this))
        viewModel.updateState.observe(
            viewLifecycleOwner,
            UpdateStateObserver(
                this
            )
        )
    }

    override fun onViewCleared() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
