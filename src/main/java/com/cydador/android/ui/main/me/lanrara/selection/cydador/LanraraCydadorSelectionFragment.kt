/*
 * Lists items to pick from and opens the chosen one in LanraraFeedActivity in single mode.
 * injectComponent must run first, because it pulls each dependency from the component, builds a
 * NotesViewModel factory into the inherited viewModelFactory and a PrivacyGroupMapper factory into
 * viewModelFactory3. Then selectionModel builds its model lazily from viewModelFactory3.
 * onViewCreated switches the adapter to CYDADOR grouping and turns each item click into an intent
 * carrying a mode and the item's CardDraft.
 */
package com.cydador.android.ui.main.me.lanrara.selection.cydador

import api.AccountSource
import api.CollectionApi
import app.avatar.AvatarRepository
import app.links.LinkConfig
import app.links.LinkHost
import app.maintenance.state.Provider
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.pin.ItemRef
import app.reminders.ReminderScheduler
import app.session2.SessionChecker
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import clock.Clock
import com.cydador.android.ui.main.me.lanrara.feed.LanraraFeedActivity
import notes.NotesViewModel
import privacy.grouping.PrivacyGroupMapper
import app.component.AppComponent
import java.util.Objects
import app.cards.draft.CardDraft
import app.lanrara.selection.SelectionAdapter
import app.lanrara.selection.SelectionFragment
import app.lanrara.selection.SelectionItem
import app.lanrara.selection.SelectionViewModel

/**
 * Used as the failure message whenever a component getter returns null.
 */
private const val NULL_COMPONENT_METHOD = "Cannot return null from a non-@Nullable component method"

/**
 * The [SelectionFragment] used by Lanrara to select a Cydador to view. Selecting one opens it in the
 * [lanrara feed][com.cydador.android.ui.main.me.lanrara.feed.LanraraFeedActivity].
 */
class LanraraCydadorSelectionFragment : SelectionFragment<CardDraft?>() {

    // region //////////////////////////////// Dependency Injection ///////////////////////////////

    override fun injectComponent(host: FragmentActivity, component: AppComponent) {
        // Each requireNonNull here throws with NULL_COMPONENT_METHOD if the getter yields null, so
        // a missing binding stops injection instead of failing later inside a repository.
        val context = Objects.requireNonNull(component.context, NULL_COMPONENT_METHOD)
        val resourceProvider = LinkHost(context, 0)
        val sessionManager: Provider = Objects.requireNonNull(component.imageLoader, NULL_COMPONENT_METHOD)
        val errorReporter: ErrorHandler = Objects.requireNonNull(component.downloader, NULL_COMPONENT_METHOD)
        val schedulerProvider = PersonaRepository()
        val contentApi: CollectionApi = Objects.requireNonNull(component.networkClient, NULL_COMPONENT_METHOD)
        val contentRepository = ItemRef(contentApi, 1)
        // The context is read from the component again here, through the same getter as the first
        // line, to back the ReminderScheduler.
        val profileContext = Objects.requireNonNull(component.context, NULL_COMPONENT_METHOD)
        val accountApi: AccountSource = Objects.requireNonNull(component.workManager, NULL_COMPONENT_METHOD)
        val accountRepository = SessionChecker(accountApi)
        val profileRepository = ReminderScheduler(profileContext, accountRepository)
        val resourceMapper = LinkConfig()
        // workManager is read a second time for Clock; the earlier read went to SessionChecker.
        val mapperAccountApi: AccountSource = Objects.requireNonNull(component.workManager, NULL_COMPONENT_METHOD)
        val accountMapper = Clock(mapperAccountApi)
        val membershipRepository = AvatarRepository(resourceMapper, accountMapper)
        // This NotesViewModel factory goes to the inherited viewModelFactory; selectionModel below
        // is built only from viewModelFactory3.
        viewModelFactory = NotesViewModel.Factory(
            resourceProvider,
            sessionManager,
            errorReporter,
            schedulerProvider,
            contentRepository,
            profileRepository,
            membershipRepository
        )
        // A third context read feeds a separate LinkHost used only by the PrivacyGroupMapper
        // factory.
        val factoryContext = Objects.requireNonNull(component.context, NULL_COMPONENT_METHOD)
        val factoryResourceProvider = LinkHost(factoryContext, 0)
        // Until this assignment the lateinit field is unset, and reading it throws
        // UninitializedPropertyAccessException.
        viewModelFactory3 = PrivacyGroupMapper.Factory(factoryResourceProvider)
    }

    // endregion

    // region ///////////////////////////////////// ACTIVITY //////////////////////////////////////

    lateinit var viewModelFactory3: PrivacyGroupMapper.Factory

    /**
     * Scoped to the fragment's own viewModelStore, so the model lives as long as this fragment and
     * is not shared with the host activity.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(viewModelStore, viewModelFactory3).get(PrivacyGroupMapper::class.java)
    }

    // endregion

    // region //////////////////////////////////////// VIEW ///////////////////////////////////////

    /**
     * The first read creates the model through viewModelFactory3, so injectComponent must have run
     * before this.
     */
    override val selectionModel: SelectionViewModel<CardDraft?>
        get() = viewModelLazy.value

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // configure the selection adapter
        adapter.mode = SelectionAdapter.GroupMode.CYDADOR
        // Extras are keyed by plain string literals, so the receiving activity must read "MODE"
        // and "CYDADOR_MODEL" with exactly these keys; CydadorAdvertsActivity reads "CYDADOR_MODEL" as a
        // CardDraft.
        adapter.itemClickListener = { item: SelectionItem ->
            val selectedCydador = item.community
            val intent = Intent(requireContext(), LanraraFeedActivity::class.java).apply {
                // The enum constant goes in through the Serializable overload of putExtra.
                putExtra("MODE", LanraraFeedActivity.Mode.SINGLE_CYDADOR)
                putExtra("CYDADOR_MODEL", selectedCydador)
            }
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // endregion
}
