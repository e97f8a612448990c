/*
 * Shows the required-info questions of a creation flow in a RecyclerView and hands them to the
 * shared viewModel. injectComponent must run before requiredInfoViewModel is read, because that
 * view model is built lazily from cardsViewModelFactory. onViewCreated sets visibility by
 * CreationMode, wires the adapter and observes questionState. onStarted binds the three buttons,
 * applies palette updates and links the force-info-update switch to showEmpty. Questions leave the
 * fragment only after labelled has run, through updateQuestions or postDraft.
 */
package app.creation.requiredinfo

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator
import app.binding.CheckedChangeRelay
import app.binding.CheckedObserver
import app.calendar.AppHelpers
import app.category.ColorPalette as CategoryColorPalette
import app.component.AppComponent
import requiredinfo.RequiredInfoDetailsAdapter
import app.drawer.tintSwitch
import app.item.ListTextItem
import app.item.ParcelableItem
import app.item.SelectionItem
import app.item.ValidatedText
import app.persona.PersonaRepository
import app.ui2.show
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.button.PaletteStrokedButton
import com.cydador.android.features.padoqcreation.BaseCreationFragment
import com.cydador.android.features.padoqcreation.BaseCreationFragment.CreationMode
import com.cydador.android.features.padoqcreation.ViewModelFactoryProvider
import com.cydador.android.features.padoqcreation.VmFactoryResolver
import com.vitastudent.my.R
import java.util.Objects
import java.util.UUID

class RequiredInfoFragment : BaseCreationFragment() {

	/**
	 * This is lateinit, so reading requiredInfoViewModel before injectComponent assigns it throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var cardsViewModelFactory: CardsViewModel.Factory
	val requiredInfoViewModel: CardsViewModel
        get() = requiredInfoViewModelLazy.value
    /**
     * The view model is created on first access and scoped to this fragment's viewModelStore, so
     * later reads return the same CardsViewModel.
     */
    private val requiredInfoViewModelLazy = lazy { ViewModelProvider(viewModelStore, cardsViewModelFactory)[CardsViewModel::class.java] }
    val adapter = RequiredInfoDetailsAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_cydador_required_info
    }

    @SuppressLint("RxLeakedSubscription", "CheckResult")
    override fun onStarted() {
		// Save and continue both submit the adapter's current questions; which of the two is
		// visible depends on CreationMode in onViewCreated.
		bindToLifecycle(kd.c_2.d(requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_ccpri_save)))
			.n({ submitAnswers(adapter.buildQuestions()) }, { }, kx.a_2.c, kx.a_2.d)
		bindToLifecycle(kd.c_2.d(requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_ccpri_continue)))
			.n({ submitAnswers(adapter.buildQuestions()) }, { }, kx.a_2.c, kx.a_2.d)
		// Back only calls viewModel.isReady() and submits nothing.
		bindToLifecycle(kd.c_2.d(requireView().findViewById<PaletteStrokedButton>(R.id.btn_ccpri_back)))
			.n({ viewModel.isReady() }, { }, kx.a_2.c, kx.a_2.d)

        // Each palette value recolours the title, the three buttons, the adapter's accent and the
        // switch tint. A value that is not a CategoryColorPalette throws ClassCastException in the
        // cast.
        val paletteDisposable = viewModel.paletteCache.k(ex.a_2.a())
                .n(
                        { value ->
                            val palette = value as CategoryColorPalette
                            context?.let { context ->
                                requireView().findViewById<TextView>(R.id.tv_ccpri_title)
                                        .setTextColor(ContextCompat.getColor(context, palette.colorRes()))
                            }
                            requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_ccpri_continue).applyPalette(palette)
                            requireView().findViewById<PaletteStrokedButton>(R.id.btn_ccpri_back).applyPalette(palette)
                            requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_ccpri_save).applyPalette(palette)
							// notifyDataSetChanged rebinds every row, so rows already on screen
							// pick up the new accent.
							adapter.apply {
								accentColor = palette
                                notifyDataSetChanged()
                            }
							tintSwitch(requireView().findViewById(R.id.switch_ccpri_force_info_update), R.color.disabled_grey, palette)
						},
                        { },
                        kx.a_2.c,
                        kx.a_2.d
                )
        disposables.b(paletteDisposable)

		requiredInfoViewModel.cards.observe(viewLifecycleOwner, ListObserver(this))
		val switch = requireView().findViewById<SwitchCompat>(R.id.switch_ccpri_force_info_update)
		val relay = requiredInfoViewModel.showEmpty
		// Switch changes reach updateAnswers through CheckedChangeRelay, which also receives
		// showEmpty. showEmpty is in turn observed with CheckedObserver on the same switch.
		switch.setOnCheckedChangeListener(CheckedChangeRelay({ checked: Boolean -> updateAnswers(checked) }, relay))
		relay.observe(viewLifecycleOwner, CheckedObserver(switch))
	}

	/**
	 * Gives every question without a label a random one.
	 */
	private fun labelled(questions: List<ParcelableItem>): List<ParcelableItem> {
		return questions.map {
			// Labelled items are kept as they are. For example, a ValidatedText with a null label
			// gets a fresh UUID string, while one labelled "x" keeps "x". An unlabelled item of
			// any other type throws IllegalStateException.
			when {
				it.label != null -> it
				it is ValidatedText -> it.copy(label = UUID.randomUUID().toString())
				it is ListTextItem -> it.copy(label = UUID.randomUUID().toString())
				it is SelectionItem -> it.copy(label = UUID.randomUUID().toString())
				else -> throw IllegalStateException("unsure how to handle this question type: " + it)
			}
		}
	}

	/**
	 * Called by the save and continue buttons with the adapter's questions.
	 */
	private fun submitAnswers(questions: List<ParcelableItem>) {
		// When showEmpty holds no value, the switch's current state is submitted instead.
		this.viewModel.updateQuestions(labelled(questions).toMutableList(), requiredInfoViewModel.showEmpty.value
			?: requireView().findViewById<SwitchCompat>(R.id.switch_ccpri_force_info_update).isChecked)
	}

	/**
	 * Runs on switch changes and adapter add clicks. It writes the relabelled questions and the
	 * switch value into the object held by questionState, in place and without setting a new
	 * value, then calls postDraft.
	 */
	fun updateAnswers(forceInfoUpdate: Boolean) {
		val questions = labelled(adapter.buildQuestions()).toMutableList()
		val cydador = viewModel.questionState.value
		// With no cydador loaded the questions are dropped, but refreshCydador still runs.
		if (cydador != null) {
			cydador.questions = questions
			cydador.timed = forceInfoUpdate
		}
		viewModel.postDraft()
	}

    /**
     * The CreationModule and component are both passed to vm.a_2.d. The base class's
     * viewModelFactory and viewModelClass are then resolved from the module before
     * cardsViewModelFactory is built.
     */
    override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
        val module = CreationModule()
        vm.a_2.d(module, CreationModule::class.java)
        vm.a_2.d(component, AppComponent::class.java)
        viewModelFactory = ViewModelFactoryProvider.resolveViewModelFactory(module)
        viewModelClass = VmFactoryResolver.resolveVmFactoryClass(module)
        val personaRepository = PersonaRepository()
        val repository = component.getDownloader()
        // A null downloader throws NullPointerException with this message, before
        // cardsViewModelFactory is assigned.
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method")
        this.cardsViewModelFactory = CardsViewModel.Factory(personaRepository, repository)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		requireView().findViewById<NestedScrollView>(R.id.nsv_fcpri_scrolling_root).overScrollMode = View.OVER_SCROLL_NEVER
        // CREATION shows the title, continue and back, and hides save; EDITING shows only save.
        // Hidden buttons use INVISIBLE and keep their layout space, while the title uses GONE when
        // editing.
        when(mode) {
            CreationMode.CREATION -> {
                requireView().findViewById<TextView>(R.id.tv_ccpri_title).show()
                requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_ccpri_save).visibility = View.INVISIBLE
                requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_ccpri_continue).show()
                requireView().findViewById<PaletteStrokedButton>(R.id.btn_ccpri_back).show()
            }

            CreationMode.EDITING -> {
                requireView().findViewById<TextView>(R.id.tv_ccpri_title).visibility = View.GONE
                requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_ccpri_save).show()
                requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_ccpri_continue).visibility = View.INVISIBLE
                requireView().findViewById<PaletteStrokedButton>(R.id.btn_ccpri_back).visibility = View.INVISIBLE
            }
        }
		// Adding an item saves the draft with the switch's current state, not with showEmpty.
		adapter.onAddClick = { updateAnswers(requireView().findViewById<SwitchCompat>(R.id.switch_ccpri_force_info_update).isChecked) }
        requireView().findViewById<RecyclerView>(R.id.rv_ccpri_info).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_ccpri_info).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_ccpri_info).itemAnimator = DefaultItemAnimator()
        // With nested scrolling off, the list scrolls with the enclosing NestedScrollView.
        requireView().findViewById<RecyclerView>(R.id.rv_ccpri_info).isNestedScrollingEnabled = false
		AppHelpers.setTextFromResource(requireView().findViewById(R.id.tv_ccpri_example), requireContext(), "feature_padoqcreation_required_info_example")

        viewModel.questionState.observe(viewLifecycleOwner, ContentObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class CreationModule : BaseCreationFragment.InnerBase()

    companion object {
        const val initialValue = 0
    }
}
