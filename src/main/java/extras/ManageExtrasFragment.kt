/*
 * Screen that lists a community's extras as editable strings and saves every change through the
 * view model. Adding, editing and deleting each change the adapter first and then call saveExtras.
 * saveExtras rebuilds the list from the adapter, merges it under the "extras" key of the
 * attributes JSON and pushes it. The view model's extras LiveData fills the adapter, and its
 * update state drives the loading indicator and the error dialogs.
 */
package extras

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.ManageExtrasBinding
import app.category.ColorPalette
import app.component.AppComponent
import app.feedback.BaseFragment
import app.feedback.Debouncer
import app.sync2.ItemLookup
import colors.ColorResolver
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import ae.a_2 as FastItemAdapter
import com.vitastudent.my.R
import extras.ManageExtrasViewModel.ExtrasUpdateState
import org.json.JSONArray
import org.json.JSONObject
import persona.PersonaRepository
import reactive.RemoteFetcher

class ManageExtrasFragment : BaseFragment() {

	/**
	 * Set in injectComponent. Because the property is lateinit, reading viewModel before then
	 * throws.
	 */
	lateinit var viewModelFactory: ManageExtrasViewModel.Factory
	/**
	 * Non-null only between onCreateView and onDestroyView. The !! accesses in the loading
	 * callbacks and the input dialog assume a view exists when they run.
	 */
	var binding: ManageExtrasBinding? = null

	/**
	 * Read lazily from the fragment arguments. It throws if there are no arguments or if the
	 * palette entry is missing or not a ColorPalette.
	 */
	private val paletteLazy = lazy {
		requireArguments().getSerializable("arg.manageextrassettings.palette") as ColorPalette
	}

	/**
	 * May be null, and the view model turns a null id into an empty string for its requests.
	 */
	private val extraIdLazy = lazy {
		requireArguments().getString("id")
	}

	/**
	 * Scoped to this fragment's viewModelStore, so one instance is reused across configuration
	 * changes.
	 */
	private val viewModelLazy = lazy {
		ViewModelProvider(viewModelStore, viewModelFactory).get(ManageExtrasViewModel::class.java)
	}

	val viewModel by viewModelLazy
	val palette by paletteLazy
	/**
	 * The adapter's items are the list that saveExtras persists, so every edit must reach the
	 * adapter before the save.
	 */
	val adapter = FastItemAdapter<ExtraItem>()

	/**
	 * saveExtras calls setActive and ExtrasStateObserver calls cancel. onTick shows the loading
	 * animation and disables the add button, and onCancel hides the animation and re-enables the
	 * button.
	 */
	val loadingController = Debouncer(
		onTick = {
			binding!!.loadingAnimation.visibility = View.VISIBLE
			binding!!.addExtras.isEnabled = false
		},
		onCancel = {
			binding!!.loadingAnimation.visibility = View.GONE
			binding!!.addExtras.isEnabled = true
		},
	)

	/**
	 * Copies the adapter's strings into the view model, merges them into the attributes JSON and
	 * starts the push. The loading indicator stays active until ExtrasStateObserver cancels it.
	 */
	fun saveExtras() {
		loadingController.setActive()

		val newExtras = adapter.adapterItems
			.map { it.model }

		// Keeps extraList in step with what is about to be pushed.
		viewModel.extraList = newExtras

		val currentAttributes = viewModel.attributesJson
		// Starting from the current JSON keeps other attribute keys; null means no attributes were
		// loaded. A malformed string falls back to an empty object.
		val attributesJsonObject = if (currentAttributes != null) {
			runCatching { JSONObject(currentAttributes) }.getOrElse { JSONObject() }
		} else {
			JSONObject()
		}

		// Replaces any earlier extras array. For example, attributes {"a":1,"extras":["x"]} with
		// items y and z become {"a":1,"extras":["y","z"]}.
		attributesJsonObject.put("extras", JSONArray(newExtras))

		viewModel.attributesJson = attributesJsonObject.toString()
		// pushExtras reports Error without sending if the attributes never loaded, so an early
		// save cannot replace the stored attributes with only the extras key.
		viewModel.pushExtras()
	}

	/**
	 * Shows a text-input dialog prefilled with defaultValue. Position -1 appends the entered text,
	 * and any other position replaces the item there; either way the list is then saved. The false
	 * argument disallows empty input.
	 */
	fun showExtraDialog(defaultValue: String, position: Int) {
		MaterialDialog.Builder(requireContext())
			.title(R.string.add_extra_hint)
			.theme(Theme.LIGHT)
			.widgetColorRes(palette.colorRes())
			.inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
			.positiveText(R.string.save)
			.negativeColorRes(R.color.primaryTextColor)
			.negativeText(R.string.cancel)
			.positiveColorRes(palette.colorRes())
			.input(
				"",
				defaultValue,
				false,
				object : MaterialDialog.InputCallback {

					override fun onInput(dialog: MaterialDialog, charSequence: CharSequence) {
						val item = ExtraItem(charSequence.toString())

						if (position != -1) {
							adapter.itemAdapter.set(position, item)
						} else {
							adapter.itemAdapter.add(item)
							// Scrolls toward the item just appended at the end of the list.
							binding!!.rvExtras.smoothScrollToPosition(adapter.itemCount)
						}

						saveExtras()
					}
				}
			)
			.show()
	}

	/**
	 * Builds the view model factory from the "id" argument and app-wide services.
	 * appComponent.downloader becomes the view model's error handler.
	 */
	override fun injectComponent(activity: FragmentActivity, appComponent: AppComponent) {
		viewModelFactory = ManageExtrasViewModel.Factory(
			communityId = extraIdLazy.value,
			resources = PersonaRepository(),
			scope = appComponent.downloader,
			repository = ItemLookup(appComponent.database),
			service = RemoteFetcher(appComponent.database),
		)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		val binding = ManageExtrasBinding.inflate(inflater, container, false)

		this.binding = binding
		return binding.root
	}

	override fun getLayoutId(): Int = R.layout.fragment_manage_cydador_extras

	/**
	 * Clearing binding releases the destroyed view, and any later !! access throws.
	 */
	override fun onDestroyView() {
		super.onDestroyView()

		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding!!.addExtras.setOnClickListener(AddExtraClickListener(this))

		with(adapter) {
			eventHooks.add(DeleteExtraListener(this@ManageExtrasFragment))
			// A row click opens the dialog with that item's text and position, so saving replaces
			// it. Returning false leaves the click unconsumed.
			onClickListener = { _, _, item, position ->
				showExtraDialog(item.model, position)

				false
			}
		}

		with(binding!!.rvExtras) {
			adapter = this@ManageExtrasFragment.adapter
			layoutManager = LinearLayoutManager(activity)
			itemAnimator = DefaultItemAnimator()
		}

		binding!!.addExtras.backgroundTintList = ContextCompat.getColorStateList(requireContext(), palette.colorRes())

		// Both observers follow the view lifecycle, so they stop delivering once the view is
		// destroyed and binding is null.
		viewModel.extras.observe(viewLifecycleOwner, ExtrasListObserver<List<String>>(this))
		viewModel.updateState.observe(viewLifecycleOwner, ExtrasStateObserver<ExtrasUpdateState>(this))
	}

	override fun onViewCleared() { }
}
