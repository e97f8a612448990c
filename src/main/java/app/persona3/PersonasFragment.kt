/*
 * Shows a searchable list of personas taken from the fragment arguments and wires up their
 * actions. injectComponent must run before viewModel is first read, because the lazy view model
 * needs viewModelFactory. onViewCreated copies the community id into the view model, sets up the
 * list, filter, search box and listeners, loads config.personas, and finally observes
 * openChatResult so that results reach OpenChatObserver. The callback on itemAdapter.r launches a
 * persona screen, while the message icon goes through the view model to open a chat.
 */
package app.persona3

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vitastudent.my.R
import app.category.ColorPalette
import app.feedback.BaseFragment
import app.persona.PersonaRepository
import app.factory2.createFastAdapter
import app.model6.IntentFactory
import app.cydador.repository.CommunityLookup
import app.component.AppComponent
import java.util.Objects

class PersonasFragment : BaseFragment() {

  /**
   * Set only in injectComponent; reading viewModel before then throws
   * UninitializedPropertyAccessException.
   */
  lateinit var viewModelFactory: PersonasViewModel.PersonasViewModelFactory

  val viewModel by lazy {
    ViewModelProvider(this, viewModelFactory).get(PersonasViewModel::class.java)
  }

  /**
   * Throws if there are no arguments or no PersonasConfig under "arg.config": requireArguments
   * fails without arguments, and the cast fails on null.
   */
  val config by lazy {
    requireArguments().getParcelable<PersonasConfig>("arg.config") as PersonasConfig
  }

  /**
   * The lambda reads config only when it runs, so the arguments must be present by then, not at
   * construction. Every row gets canMessage = true, and PersonaDisplayItem still hides the icon on
   * the self row.
   */
  val fastAdapter = ae.e_2<PersonaData, PersonaDisplayItem> { model ->
    PersonaDisplayItem(model, config.type, canMessage = true)
  }

  val itemAdapter = createFastAdapter(0, fastAdapter)

  override fun injectComponent(activity: FragmentActivity, appComponent: AppComponent) {
    vm.a_2.d(appComponent, AppComponent::class.java)
    val repository = PersonaRepository()
    // requireNonNull throws a NullPointerException with this message if the component returns
    // null.
    val retrofit = Objects.requireNonNull(
        appComponent.getConnectivityMonitor(),
        "Cannot return null from a non-@Nullable component method"
    )
    val personaApi = CommunityLookup(retrofit)
    viewModelFactory = PersonasViewModel.PersonasViewModelFactory(repository, personaApi)
  }

  override fun getLayoutId() = R.layout.fragment_personas_display

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Set before the listeners below can call openChat, which fetches by this id. It is set again
    // each time the view is recreated.
    viewModel.communityId = config.communityId

    requireView().findViewById<RecyclerView>(R.id.rv_fpd_personas).also {
      it.layoutManager = LinearLayoutManager(requireContext())
      it.adapter = itemAdapter
    }

    // Set before the search listener is attached, so every query is matched with PersonaFilter.
    fastAdapter.n.d = PersonaFilter

    requireView().findViewById<SearchView>(R.id.sv_fpd_search)
        .setOnQueryTextListener(SearchQueryListener(this))
    itemAdapter.o().add(PersonaItemListener(this))

    // Launches the persona screen with the community id and the row's d.name, then returns true.
    itemAdapter.r = { _, _, item, _ ->
      requireContext().also { context ->
        startActivity(
            IntentFactory.create(
                "action.launch.dranelio",
                context,
                "arg.dranelio.padoqid",
                config.communityId,
                "arg.dranelio.personaname",
                item.d.name
            )
        )
      }
      true
    }

    // The persona rows come from the fragment arguments, not from the view model.
    fastAdapter.s(config.personas)

    // Bound to viewLifecycleOwner, so this observer stops when the view is destroyed and a fresh
    // one is added with the next view.
    viewModel.openChatResult.observe(viewLifecycleOwner, OpenChatObserver(this))
  }

  /**
   * Parcelable bundle of the screen's inputs. The Parcel layout is a persona count, then each
   * persona in PersonaData's format, then the palette's enum name, then communityId.
   */
  data class PersonasConfig(
    val personas: List<PersonaData>,
    val type: ColorPalette,
    val communityId: String?
  ) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The palette name must be non-null and match a ColorPalette constant; otherwise !! or valueOf
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { count ->
          ArrayList<PersonaData>(count).apply {
            // Each persona is read back through PersonaData.CREATOR, matching writeToParcel below.
            // For example, a count of 2 reads two PersonaData blocks before the palette name.
            repeat(count) { add(PersonaData.CREATOR.createFromParcel(parcel)) }
          }
        },
        ColorPalette.valueOf(parcel.readString()!!),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(personas.size)
      for (persona in personas) {
        persona.writeToParcel(parcel, 0)
      }
      parcel.writeString(type.name)
      parcel.writeString(communityId)
    }

    /**
     * Returns a fixed string instead of field values, as PersonaData does.
     */
    override fun toString(): String = "\u2588\u2588"

    companion object CREATOR : Parcelable.Creator<PersonasConfig> {
      override fun createFromParcel(parc: Parcel): PersonasConfig {
        return PersonasConfig(parc)
      }

      override fun newArray(size: Int): Array<PersonasConfig?> {
        return arrayOfNulls(size)
      }
    }
  }
}
