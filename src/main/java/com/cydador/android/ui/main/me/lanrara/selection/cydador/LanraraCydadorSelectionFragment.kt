package com.cydador.android.ui.main.me.lanrara.selection.cydador

import account.AccountRepository
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.q_2
import androidx.lifecycle.ViewModelProvider
import com.cydador.android.ui.main.me.lanrara.feed.LanraraFeedActivity
import content.ContentRepository
import lanrara.LanraraViewModel
import privacy.grouping.PrivacyGroupMapper
import app.component.AppComponent
import java.util.Objects
import mapping.AccountMapper
import membership.MembershipRepository
import app.cards.draft.CardDraft
import profile.ProfileRepository
import resources.ResourceMapper
import resources.ResourceProvider
import schedulers.SchedulerProvider
import app.lanrara.selection.SelectionAdapter
import app.lanrara.selection.SelectionFragment
import app.lanrara.selection.SelectionItem
import app.lanrara.selection.SelectionViewModel

/**
 * Message for the NullPointerException thrown by Objects.requireNonNull when a component accessor
 * returns null.
 */
private const val NULL_COMPONENT_METHOD = "Cannot return null from a non-@Nullable component method"

/**
 * The [SelectionFragment] used by Lanrara to select a Cydador to view. Selecting one opens it in the
 * [lanrara feed][com.cydador.android.ui.main.me.lanrara.feed.LanraraFeedActivity].
 */
class LanraraCydadorSelectionFragment : SelectionFragment<CardDraft>() {

    // region //////////////////////////////// Dependency Injection ///////////////////////////////

    override fun injectComponent(host: q_2, component: AppComponent) {
        // Each requireNonNull stops injection at the first null dependency instead of passing null
        // into a constructor.
        val context = Objects.requireNonNull(component.context(), NULL_COMPONENT_METHOD)
        val resourceProvider = ResourceProvider(context, 0)
        val sessionManager = Objects.requireNonNull(component.sessionManager(), NULL_COMPONENT_METHOD)
        val errorReporter = Objects.requireNonNull(component.errorReporter(), NULL_COMPONENT_METHOD)
        val schedulerProvider = SchedulerProvider()
        val contentApi = Objects.requireNonNull(component.contentApi(), NULL_COMPONENT_METHOD)
        val contentRepository = ContentRepository(contentApi, 1)
        val profileContext = Objects.requireNonNull(component.context(), NULL_COMPONENT_METHOD)
        val accountApi = Objects.requireNonNull(component.accountApi(), NULL_COMPONENT_METHOD)
        val accountRepository = AccountRepository(accountApi)
        val profileRepository = ProfileRepository(profileContext, accountRepository)
        val resourceMapper = ResourceMapper()
        val mapperAccountApi = Objects.requireNonNull(component.accountApi(), NULL_COMPONENT_METHOD)
        val accountMapper = AccountMapper(mapperAccountApi)
        val membershipRepository = MembershipRepository(resourceMapper, accountMapper)
        lanraraViewModelFactory = LanraraViewModel.Factory(
            resourceProvider,
            sessionManager,
            errorReporter,
            schedulerProvider,
            contentRepository,
            profileRepository,
            membershipRepository
        )
        val factoryContext = Objects.requireNonNull(component.context(), NULL_COMPONENT_METHOD)
        val factoryResourceProvider = ResourceProvider(factoryContext, 0)
        // viewModelFactory3 is lateinit, so it must be assigned here before viewModelLazy is first
        // read; reading it earlier throws UninitializedPropertyAccessException.
        viewModelFactory3 = PrivacyGroupMapper.Factory(factoryResourceProvider)
    }

    // endregion

    // region ///////////////////////////////////// ACTIVITY //////////////////////////////////////

    lateinit var viewModelFactory3: PrivacyGroupMapper.Factory

    /**
     * Resolved once per fragment instance and scoped to the fragment's viewModelStore, so the
     * model outlives view recreation.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(viewModelStore, viewModelFactory3).get(PrivacyGroupMapper::class.java)
    }

    // endregion

    // region //////////////////////////////////////// VIEW ///////////////////////////////////////

    override fun getSelectionModel(): SelectionViewModel<CardDraft> {
        // The first call creates the model through viewModelFactory3, so injectComponent must have
        // run before this.
        return viewModelLazy.value
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // configure the selection adapter
        selectionAdapter.mode = SelectionAdapter.GroupMode.CYDADOR
        // Extras are keyed by plain string literals, so the receiving activity must read "MODE"
        // and "CYDADOR_MODEL" with exactly these keys; CydadorAdvertsActivity reads "CYDADOR_MODEL" as a
        // CardDraft.
        selectionAdapter.itemClickListener = { item: SelectionItem ->
            val selectedCydador = item.cydador
            val intent = Intent(requireContext(), LanraraFeedActivity::class.java).apply {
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
