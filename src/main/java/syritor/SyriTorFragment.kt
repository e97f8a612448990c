/*
 * Shows the members of one card draft. injectComponent assembles the dependencies for the
 * view-model factory. onViewCreated reads the draft from the CYDADOR_MODEL argument, asks the view
 * model to load its personas, and wires up the RecyclerView and three observers. Member lists
 * travel from personasData through MembersObserver into listAdapter, which builds items with
 * createMemberItem for the adapter made by LoaderFactory. Errors and sync-completed events hide
 * the loading bar and show a toast or a snackbar.
 */
package syritor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.cards.draft.CardDraft
import app.component.AppComponent
import app.mapper.Mappers.requireSet
import app.factory2.LoaderFactory
import app.links.LinkHost
import com.cydador.android.core.model.persona.MemberModel
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.persona.PersonaRepository
import ae.AdapterListUpdater
import zd.ItemAdapter
import com.vitastudent.my.R
import java.util.Objects
import kotlinx.android.synthetic.main.fragment_cydador_members_list.*
import cydador.members.MemberItem
import cydador.members.MembersBaseFragment
import cydador.members.MembersListViewModel

class SyriTorFragment : MembersBaseFragment() {

    /**
     * Converts each MemberModel into a list item through createMemberItem. MembersObserver calls
     * intercept and update on it.
     */
    val listAdapter = AdapterListUpdater { item: MemberModel ->
        createMemberItem(  item )
    }

    val adapter: ItemAdapter<MemberItem> = LoaderFactory.create (0, listAdapter)

    override fun injectComponent(fragment: FragmentActivity, component: AppComponent) {
        requireSet(component, AppComponent::class.java)
        val context = component.context
        // Each requireNonNull here throws NullPointerException with this message if the component
        // returns null.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method")
        val linkHost = LinkHost(context, 0)
        val personaRepository = PersonaRepository()
        val downloader = component.downloader
        Objects.requireNonNull(downloader, "Cannot return null from a non-@Nullable component method")

        val fetcherMonitor = component.connectivityMonitor
        Objects.requireNonNull(fetcherMonitor, "Cannot return null from a non-@Nullable component method")
        val cydadorFetcher = CydadorFetcher(fetcherMonitor)
        // connectivityMonitor is read a second time for the lookup, and each read is checked on
        // its own.
        val lookupMonitor = component.connectivityMonitor
        Objects.requireNonNull(lookupMonitor, "Cannot return null from a non-@Nullable component method")
        val cydadorLookup = CydadorLookup(lookupMonitor)

        viewModelFactory =
            MembersListViewModel.PersonasViewModelFactory(
                    linkHost,
                    personaRepository,
                    downloader,
                    cydadorFetcher,
                cydadorLookup
            )


    }

    override fun getLayoutId(): Int{ return R.layout.fragment_cydador_members_list }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Missing arguments or a missing "CYDADOR_MODEL" key throw IllegalArgumentException. A
        // present key can still yield a null value.
        val cydador = arguments.let {
            return@let if (it != null && it.containsKey("CYDADOR_MODEL")) {
                it.getParcelable<CardDraft>("CYDADOR_MODEL")
            } else {
                throw IllegalArgumentException(
                    "You can't open SyriTorAllFragment " +
                            "without specified CydadorModel object"
                )
            }
        }

        // The !! makes a null draft under a present key throw NullPointerException before any
        // loading starts.
        viewModel.loadPersonasForCydador(cydador!!)
        // Set before the adapter is attached, because RecyclerView.Adapter throws
        // IllegalStateException if stable ids change once observers are registered.
        adapter.setHasStableIds(true)
        rv_fpml_members.overScrollMode = View.OVER_SCROLL_NEVER
        rv_fpml_members.layoutManager = LinearLayoutManager(activity)

        rv_fpml_members.adapter = adapter
        // All three observers are bound to viewLifecycleOwner. They receive values only while the
        // view exists, so their requireView calls find it.
        viewModel.personasData.observe(viewLifecycleOwner, MembersObserver(this))
        viewModel.errorData.observe(viewLifecycleOwner, MembersErrorObserver(this))
        viewModel.syncCompleted.observe(viewLifecycleOwner, MembersNoInternetObserver(this))

    }


    companion object {
        const val defaultIndex = 0
    }
}
