/*
 * Shows a card's admin members in a RecyclerView. injectComponent supplies the view-model factory.
 * onViewCreated then reads the card draft from the arguments, asks the view model to load its
 * personas and wires the list. It also subscribes three observers, which push sorted rows into the
 * controller and hide the loading bar. The controller and adapter are created with the fragment,
 * so the observers reach them through the fragment instance they hold.
 */
package cydador.members.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ae.AdapterListUpdater
import app.cards.draft.CardDraft
import app.factory2.LoaderFactory
import app.links.LinkHost
import com.cydador.android.core.model.persona.MemberModel
import app.component.AppComponent
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.persona.PersonaRepository
import com.vitastudent.my.R
import cydador.members.MemberItem
import cydador.members.MembersBaseFragment
import cydador.members.MembersListViewModel

class SyriTorAdminsFragment : MembersBaseFragment() {
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * The controller builds a MemberItem from each MemberModel through createMemberItem, and
     * ListObserver calls its update with the sorted list.
     */
    val controller = AdapterListUpdater<MemberModel, MemberItem>({ createMemberItem(it)})
    /**
     * The adapter is built from INITIAL_STATE and the controller, and it is the adapter set on the
     * member list below.
     */
    val adapter = LoaderFactory.create(INITIAL_STATE, controller)

    /**
     * The fetcher and the lookup both receive the connectivity monitor, and the other dependencies
     * come from appComponent.
     */
    override fun injectComponent(
        host: FragmentActivity,
        appComponent: AppComponent
    ) {
        // CydadorFetcher and CydadorLookup share the same content API instance and take the same
        // argument.
        viewModelFactory = MembersListViewModel.PersonasViewModelFactory(
                LinkHost(appComponent.context, 0),
                PersonaRepository(),
                appComponent.downloader,
                CydadorFetcher(appComponent.connectivityMonitor),
                CydadorLookup(appComponent.connectivityMonitor)
                )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = this.arguments
        // Throws IllegalArgumentException if the arguments or the CYDADOR_MODEL key are missing. The
        // key may still hold null, so cydadorModel stays nullable.
        require(arguments != null && arguments.containsKey("CYDADOR_MODEL")) {
            "You can't open SyriTorAdminsFragment without specified CydadorModel object"
        }
        val cydadorModel: CardDraft? = arguments.getParcelable("CYDADOR_MODEL")
        // The !! throws NullPointerException when the key is present but holds null, so loading
        // starts only with a real draft.
        viewModel.loadPersonasForCydador(cydadorModel!!)
        // Turns off the over-scroll effect; requireView() is called again on each line and throws
        // if the view is gone.
        requireView().findViewById<RecyclerView>(R.id.rv_fpml_members).setOverScrollMode(View.OVER_SCROLL_NEVER)
        requireView().findViewById<RecyclerView>(R.id.rv_fpml_members).setLayoutManager(
                LinearLayoutManager(activity)
        )
        requireView().findViewById<RecyclerView>(R.id.rv_fpml_members).setAdapter(adapter)
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not stacked when the view is recreated.
        viewModel.adminPersonasData.observe(viewLifecycleOwner, ListObserver<Any?>(this))
        viewModel.errorData.observe(viewLifecycleOwner, ErrorObserver<Any?>(this))
        viewModel.syncCompleted.observe(viewLifecycleOwner, ResultObserver<Any?>(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cydador_members_list
    }
}
