/*
 * Shows post-filter tabs for a configuration passed in through the intent, which is either a tag
 * or a CardDraft object. injectComponent builds the ViewModel factory from that configuration and
 * the component's downloader and database. viewModel is created lazily from the factory, so
 * injectComponent must run before viewModel is first read, or the `!!` throws. When a filter is
 * picked, the current LiveData value and the filter are wrapped into a target, which is handed to
 * FilteredPostListActivity. createIntent writes the configuration under the same key that the lazy
 * property reads.
 */
package com.cydador.android.ui.cydador.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import app.category.ColorPalette
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListActivity
import com.vitastudent.my.R
import app.component.AppComponent
import app.cards.draft.CardDraft
import app.tortelin.TorteLinFragment
import kotlinx.android.parcel.Parcelize
import persona.PersonaRepository
import app.filter.postmode.FilterPostModeTabsObserver
import app.filter.postmode.FilterPostModeViewModel
import reactive.SourceSelector
import app.history.applyPadding
import util.Checks
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.util.Objects

class FilterPostModeActivity : BaseActivity(), TorteLinFragment.FilterSelectedListener {

    /**
     * Each subclass passes its enabled flag as showAll; enabled defaults to true, so showAll is on
     * unless the caller turns it off.
     */
    sealed class FilterConfiguration(val showAll: Boolean) : Parcelable {
        @Parcelize
        data class TagFilterConfiguration(val tag: String?, val enabled: Boolean = true) : FilterConfiguration(enabled) {
            override fun toString() = "\u2588\u2588"
        }

        @Parcelize
        data class ObjectFilterConfiguration(val filter: CardDraft?, val enabled: Boolean = true) : FilterConfiguration(enabled) {
            override fun toString() = "\u2588\u2588"
        }
    }

    /**
     * The key must match the one used in createIntent; the `!!` throws if the extra is missing.
     */
    val configuration by lazy { intent.getParcelableExtra<FilterConfiguration>("filterposts.configuration")!! }
    var postMode = ColorPalette.DEFAULT

    var viewComponent: FilterPostModeViewModel.ViewModelFactory? = null
    val viewModel by lazy {
        ViewModelProvider(this, viewComponent!!).get(FilterPostModeViewModel::class.java)
    }

    override fun injectComponent(component: AppComponent) {
        // Reading configuration here is the first access, so the intent must already carry the
        // extra when injection runs.
        val filterConfiguration = configuration
        Checks.checkRequirement(component, AppComponent::class.java)
        val personaRepository = PersonaRepository()
        val errorHandler = Objects.requireNonNull(component.downloader, "Cannot return null from a non-@Nullable component method")
        val storageApi = Objects.requireNonNull(component.database, "Cannot return null from a non-@Nullable component method")
        viewComponent = FilterPostModeViewModel.ViewModelFactory(filterConfiguration, personaRepository, errorHandler, SourceSelector(storageApi, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_post_mode)

        val container = findViewById<CoordinatorLayout>(R.id.container)
        // Pads the toolbar by the top system inset and then consumes the insets, so views further
        // down the hierarchy do not apply them again.
        ViewCompat.setOnApplyWindowInsetsListener(container) { _: View, insets: WindowInsetsCompat ->
            findViewById<Toolbar>(R.id.toolbar_apf).applyPadding(top = insets.systemWindowInsetTop)
            insets.consumeSystemWindowInsets()
        }

        findViewById<Toolbar>(R.id.toolbar_apf).setNavigationOnClickListener { finish() }

        viewModel.cydadorLiveData.observe(this, FilterPostModeTabsObserver(this))
    }

    override fun onFilterSelected(filter: PostFilterType) {
        // The `!!` throws if cydadorLiveData has not yet emitted, so selection assumes the data
        // has loaded.
        val listSource = FilteredPostListActivity.BelraTia.Cydador(viewModel.cydadorLiveData.value!!)
        val filterConfiguration = FilteredPostListActivity.Target.Filter(listSource, filter)
        val intent = Intent(this, FilteredPostListActivity::class.java)
        intent.putExtra("arg.filteredposts.configuration", filterConfiguration)
        startActivity(intent)
    }

    companion object {
        /**
         * This is the entry point for callers; the extra it writes is what the configuration
         * property reads.
         */
        fun createIntent(context: Context, configuration: FilterConfiguration) =
            Intent(context, FilterPostModeActivity::class.java)
                .apply {
                    putExtra("filterposts.configuration", configuration)
                }
    }
}
