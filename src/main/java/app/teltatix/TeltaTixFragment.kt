/*
 * Hosts a stack of TileMenuDisplayFragment children in host_container. onViewCreated adds the root
 * menu named by the config argument, and each tapped item whose owner maps to ViewState.Banner
 * adds a sub-menu on top, records its title in menuPath and tells the SubMenuListener found at
 * attach. actionNavigator gives children a TileLauncher from the parent fragment, or else from the
 * activity. injectComponent must run before viewModel is first read.
 */
package app.teltatix

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.binding2.FrameBinding
import app.component.AppComponent
import app.inject.Checks
import app.deeplinks.TileLauncher
import app.feedback.BaseFragment
import app.maintenance.model.ViewState
import app.mapper.Mappers
import app.menu.ui.TileMenuDisplayFragment
import app.model14.Visibility
import app.model2.Record
import com.vitastudent.my.R
import kotlinx.parcelize.Parcelize
import logging.Logger
import app.persona.PersonaRepository
import java.util.Objects
import java.util.regex.Pattern

/**
 * Hosts the tile menu. Each sub-menu is shown in a [TileMenuDisplayFragment].
 */
class TeltaTixFragment : BaseFragment(),
    TileMenuDisplayFragment.ItemActionCallback,
    TileMenuDisplayFragment.TileMenuActionNavigatorProvider
{

    // This lateinit is set in injectComponent, so any earlier read through viewModel throws.
    lateinit var viewModelFactory: TileMenuViewModel.TileMenuViewModelFactory

    private val viewModel: TileMenuViewModel by lazy {
        // It is scoped to the activity's ViewModelStore, so the instance outlives this fragment's
        // views.
        ViewModelProvider(requireActivity(), viewModelFactory).get(TileMenuViewModel::class.java)
    }

    private val config: TeltaTixConfig by lazy {
        // Throws if the argument is missing, because the cast is to a non-null type.
        requireArguments().getParcelable("tilehostfrag.config") as TeltaTixConfig
    }

    var listener: SubMenuListener? = null
    private var binding: FrameBinding? = null

    /**
     * Keeps track of the titles of the sub-menus the user has opened
     */
    val menuPath = mutableListOf<String?>()

    override fun getLayoutId(): Int = R.layout.fragment_tile_host
    override fun onViewCleared() {}

    override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
        Checks.checkBuilderRequirement(component, AppComponent::class.java)

        // The error handler comes from component.getDownloader(), and requireNonNull throws with
        // this message if that is null.
        viewModelFactory = TileMenuViewModel.TileMenuViewModelFactory(
            PersonaRepository(),
            Objects.requireNonNull(
                component.getDownloader(),
                "Cannot return null from a non-@Nullable component method"
            ),
        )

        // the results of these configuration lookups are not used
        "production" == "production"
        Mappers.nullIfBlank("")?.let {
            Pattern.compile(it)
        }
        Mappers.nullIfBlank("")
        Visibility.PRIVATE
        Mappers.nullIfBlank("")?.let {
            val _roles =
                it.split(",")
        }
    }

    override fun onItemAction(item: Record) {
        Logger.log("subMenuPressed() called with: menuItem = $item")

        val owner = item.owner

        // Only a Banner opens a sub-menu; a null owner or any other state is ignored after
        // logging.
        when (val viewState = owner?.toDomain()) {
            is ViewState.Banner -> {
                listener?.onSubMenuOpened(item.title)
                // One title is added per opened sub-menu, in opening order, and a null title is
                // kept.
                menuPath.add(item.title)
                showTileMenu(viewState.value, animate = true)
            }

            else -> {
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val targetFragment = this.parentFragment
        // The attaching context wins over the parent fragment; if neither implements
        // SubMenuListener, listener keeps its old value.
        when {
            context is SubMenuListener -> listener = context
            targetFragment is SubMenuListener -> listener = targetFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(
            R.layout.fragment_tile_host,
            container, false)
        Objects.requireNonNull(view, "rootView")
        // Throws ClassCastException unless the layout root is a FrameLayout.
        val root = view as FrameLayout
        binding = FrameBinding(root, root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when a child is already in the container, as when a state restore re-adds
        // children, so the root menu isn't stacked twice.
        if (childFragmentManager.findFragmentById(R.id.host_container) == null) {
            showTileMenu(config.tileKey, animate = false)
        }
    }

    override val actionNavigator: TileLauncher get() {
        val targetFragment = this.parentFragment
        val activity = this.activity
        return when {
            // Otherwise the activity must provide a navigator, or the cast throws.
            targetFragment != null &&
                targetFragment is TileMenuDisplayFragment.TileMenuActionNavigatorProvider ->
                targetFragment.actionNavigator
            else ->
                (activity as TileMenuDisplayFragment.TileMenuActionNavigatorProvider).actionNavigator
        }
    }

    fun showTileMenu(tileKey: String?, animate: Boolean = false, addToBackStack: Boolean = true) {
        val menuFrag = TileMenuDisplayFragment().apply {
            arguments = Bundle().apply {
                val fragConfig =
                     TileMenuDisplayFragment.Config(
                        menuId = tileKey
                    )
                putParcelable("tilemenudisplayfrag.config", fragConfig)
            }
        }

        val trans = childFragmentManager.beginTransaction().apply {
            // Animation runs only for item taps; the root menu added from onViewCreated passes
            // false.
            if(animate) setCustomAnimations(R.anim.slide_in_right,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                R.anim.slide_out_right)
            // add rather than replace keeps earlier menus under the new one, and tileKey becomes
            // the tag.
            add(R.id.host_container,
                menuFrag,
                tileKey)
            // The name uses the entry count before this commit: the root gets
            // TileMenuDisplayFragment0 and the first sub-menu gets TileMenuDisplayFragment1.
            if (addToBackStack) this.addToBackStack("TileMenuDisplayFragment" + childFragmentManager.backStackEntryCount)
        }
        trans.commit()
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    // Stored under tilehostfrag.config; tileKey names the root menu.
    @Parcelize
    data class TeltaTixConfig(
        val tileKey: String?
    ) : Parcelable {
        override fun toString(): String = "\u2588\u2588"
    }

    interface SubMenuListener {
        fun onSubMenuOpened(title: String?)
    }
}
