/*
 * Hosts the horizontal suggestion list used by TagAutocompleteWatcher, in persona or tag mode as
 * read from its arguments. onViewCreated builds the adapter and wires the list and close button.
 * It then registers the observers that fill the adapter from the view model's LiveData, and starts
 * loading. In persona mode it subscribes to a persona stream and a separate sync; in tag mode it
 * posts the draft's labels once. Picks and the close button are reported through listener, which
 * must be set before the user can tap.
 */
package app.tagging

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.AppHelpers
import app.cards.draft.CardDraft
import app.categoryselection.ComponentSupport
import app.component.AppComponent
import app.feedback.BaseFragment
import app.group.repository.PersonaFetcher
import app.group.repository.PersonaLookup
import glide.GlideApp
import app.links.LinkHost
import app.cydador.creation.filterActive
import app.question.mapping.toDomainEvent
import com.vitastudent.my.R
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import androidx.recyclerview.widget.DefaultItemAnimator
import selection.ObservableUtils
import timber.log.Timber

class TaggingFragment: BaseFragment() {
    interface TagListener {
        fun onDismiss()
        fun onTagSelected(tag: String)
    }

    enum class Mode {
        PERSONA,
        TAGS
    }

    private lateinit var viewModelFactory: TaggingViewModel.TaggingViewModelFactory
    override fun getLayoutId() = R.layout.fragment_tagging

    /**
     * Builds the factory that viewModel needs; this must run before viewModel is first read, or
     * the lateinit factory throws.
     */
    override fun injectComponent(activity: FragmentActivity, appComponent: AppComponent) {
        val linkHost = LinkHost(appComponent.context, 0)
        val errors = appComponent.downloader
        viewModelFactory = TaggingViewModel.TaggingViewModelFactory(
            linkHost,
            errors,
            ComponentSupport.requireRepository(errors, "Cannot return null from a non-@Nullable component method"),
            PersonaFetcher(appComponent.connectivityMonitor, 2),
            PersonaLookup(appComponent.connectivityMonitor, 2)
        )
    }

    /**
     * Resolved from this fragment's own viewModelStore, so each fragment instance gets its own
     * TaggingViewModel.
     */
    private val viewModel: TaggingViewModel by lazy { ViewModelProvider(viewModelStore, viewModelFactory).get(TaggingViewModel::class.java) }

    lateinit var adapter: TagAdapter
    /**
     * Both arguments are required, and a missing "mode" or "cydador" entry fails on first access.
     */
    private val mode: Mode by lazy { requireArguments().getSerializable("mode") as Mode }
    private val persona: CardDraft by lazy { requireArguments().getParcelable<CardDraft>("cydador")!! }
    lateinit var listener: TagListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created here, so the observers and the watcher's filtering can use it
        // only after onViewCreated.
        adapter = TagAdapter(GlideApp.with(this), mode) {
          listener.onTagSelected(it)
        }
        val animator = DefaultItemAnimator()
        animator.addDuration = 220L
        requireView().findViewById<RecyclerView>(R.id.rv_ft_tags).itemAnimator = animator
        requireView().findViewById<RecyclerView>(R.id.rv_ft_tags).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_ft_tags).addItemDecoration(TagItemDecoration())
        requireView().findViewById<RecyclerView>(R.id.rv_ft_tags).adapter = adapter
        requireView().findViewById<ImageButton>(R.id.ib_ft_close).setOnClickListener { listener.onDismiss() }

        // Observers are registered with viewLifecycleOwner before any value is posted below, so
        // the first list reaches the adapter; they stop when the view is destroyed.
        viewModel.personas.observe(viewLifecycleOwner, PersonaListObserver(this))
        viewModel.tags.observe(viewLifecycleOwner, TagListObserver(this))

        AppHelpers.tintDrawableRes(requireView().findViewById<ImageButton>(R.id.ib_ft_close).drawable, requireContext(), persona.palette.colorRes())
        // This must be set before the persona subscriptions below, which read
        // viewModel.persona.author.
        viewModel.persona = persona

        when(mode) {
            Mode.PERSONA -> {
                disposables.add(
                    ObservableUtils.applyScheduler(viewModel.scheduler, cx.g_2.of(viewModel.personaRepository.source.observePersonas(viewModel.persona.author).subscribeOn(Schedulers.io())))
                        .subscribeBy(onError = {
                            Timber.e(it, "Failed to observe personas")
                            viewModel.errors.onError(it)
                        }, onNext = {
                            viewModel.personas.postValue(filterActive(it).map { it.toDomainEvent() })
                        })
                )
                // ignoreElement drops the result, so this subscription only reports failures, to
                // errors.handle.
                disposables.add(
                    viewModel.tagRepository.source.fetchPersonas(viewModel.persona.author, true).subscribeOn(Schedulers.io()).ignoreElement()
                        .subscribeBy(onError = {
                            Timber.e(it, "Failed to synchronise personas for group")
                            viewModel.errors.handle(it)
                        })
                )
            }
            Mode.TAGS -> {
                // Tag mode needs no loading: the draft's labels are the full list that the watcher
                // then filters.
                viewModel.tags.postValue(persona.labels)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
