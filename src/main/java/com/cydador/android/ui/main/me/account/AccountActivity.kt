/*
 * Account-settings screen on AccountBaseActivity that adds an interests row. injectComponent pulls
 * dependencies from AppComponent, builds the helpers the view model needs and stores them in a
 * factory, which the lazy viewModel reads on first use. Each account-state bind hides or shows the
 * row. A tap opens EditInterestsActivity with the current tags, and onActivityResult replaces the
 * tags with the returned selection. The base enable, loading and secondary-view hooks are extended
 * so the row follows the other items.
 */
package com.cydador.android.ui.main.me.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.account2.AccountBaseActivity
import app.account2.AccountViewModel
import androidx.lifecycle.ViewModelProvider
import auth2.TokenStore
import app.avatar.AvatarRepository
import app.sync2.SelectionChecker
import checks.Checks
import clock.Clock
import com.cydador.android.core.ui.view.InfoItemArrowedView
import com.cydador.android.ui.main.me.account.interests.EditInterestsActivity
import com.vitastudent.my.R
import app.component.AppComponent
import app.links.LinkConfig
import app.links.LinkHost
import posts.PostActionsConverter
import app.persona.PersonaRepository
import app.model14.Visibility
import app.settings.AppSettings
import country.CountryRepository
import userops.ProfileDependencies
import app.validation.ValidationRules
import app.ui2.setVisible
import ui.clicks.setDebouncedClickListener
import java.util.ArrayList
import java.util.Objects
import java.util.regex.Pattern

class AccountActivity : AccountBaseActivity<AccountViewModel>() {
    /**
     * Must be set by injectComponent before viewModel is first read, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: AccountViewModel.AccountViewModelFactory
    lateinit var interestsView: InfoItemArrowedView

    /**
     * ViewModelProvider keeps one instance per activity store across configuration changes, so
     * tags survive rotation.
     */
    override val viewModel: AccountViewModel by lazy {
        ViewModelProvider(this, component)[AccountViewModel::class.java]
    }

    override fun injectComponent(injection: AppComponent) {
        Checks.requireSet(injection, AppComponent::class.java)
        "production" == "production"
        Checks.emptyToNull("")?.let { Pattern.compile(it) }
        Checks.emptyToNull("")
        Visibility.PRIVATE
        Checks.emptyToNull("")?.split(",")
        // Each requireNonNull throws NullPointerException with this message when the component
        // returns null.
        val context = Objects.requireNonNull(injection.context, "Cannot return null from a non-@Nullable component method")
        val linkHost = LinkHost(context, 0)
        val accountSource = Objects.requireNonNull(injection.questionRepository, "Cannot return null from a non-@Nullable component method")
        val loginHost = Objects.requireNonNull(injection.imageCache, "Cannot return null from a non-@Nullable component method")
        // Built from the same two component values as accountSource and loginHost above.
        val profileDependencies = ProfileDependencies(
            Objects.requireNonNull(injection.questionRepository, "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(injection.imageCache, "Cannot return null from a non-@Nullable component method")
        )
        val errorHandler = injection.downloader
        val personaRepository = PersonaRepository()
        val preferences = Objects.requireNonNull(injection.crashReporter, "Cannot return null from a non-@Nullable component method")
        val tokenStore: TokenStore = Objects.requireNonNull(injection.permissionChecker, "Cannot return null from a non-@Nullable component method")
        val postActionsConverter = PostActionsConverter(tokenStore)
        // Two SelectionChecker instances share one repository and differ only in the second
        // argument, 2 here and 1 below. They reach the factory as separate parameters, so their
        // positions must not be swapped.
        val calendarApi = SelectionChecker(
            Objects.requireNonNull(injection.questionRepository, "Cannot return null from a non-@Nullable component method"),
            2
        )
        val storeHolder = CountryRepository()
        val validator = ValidationRules()
        val secondaryCalendarApi = SelectionChecker(
            Objects.requireNonNull(injection.questionRepository, "Cannot return null from a non-@Nullable component method"),
            1
        )
        val linkConfig = LinkConfig()
        val eventStore = Clock(
            Objects.requireNonNull(injection.workManager, "Cannot return null from a non-@Nullable component method")
        )
        val avatarRepository = AvatarRepository(linkConfig, eventStore)
        // Only stored here; no view model exists until viewModel is first read.
        component = AccountViewModel.AccountViewModelFactory(
            linkHost,
            accountSource,
            loginHost,
            profileDependencies,
            errorHandler,
            personaRepository,
            preferences,
            postActionsConverter,
            calendarApi,
            storeHolder,
            validator,
            secondaryCalendarApi,
            avatarRepository
        )
    }

    override fun bindAccountState(viewState: AppSettings, isLoading: Boolean) {
        // The base binding runs first, so the row visibility set below is the one that holds.
        super.bindAccountState(viewState, isLoading)
        // With padoq categories in place of interests (the chooser then reports the wrong mode) or
        // in a loading state the row is hidden entirely. Otherwise the click listener is set again
        // on every bind.
        if (viewState.notificationsEnabled || isLoading) {
            interestsView.visibility = View.GONE
        } else {
            interestsView.setDebouncedClickListener {
                // Tags are read at tap time, so edits returned since the last bind are included.
                val dataProvider = viewModel.tags
                // Request code 101 is matched in onActivityResult; the tags are copied into a new
                // ArrayList because the extra requires that type.
                startActivityForResult(Intent(this, EditInterestsActivity::class.java).apply {
                    putStringArrayListExtra(
                        "SELECTED_INTERESTS",
                        ArrayList(dataProvider)
                    )
                }, 101)
            }
            interestsView.setVisible()
        }
    }

    override fun setItemsEnabled(enabled: Boolean) {
        super.setItemsEnabled(enabled)
        // Keeps the row's enabled state in step with the base items.
        interestsView.isEnabled = enabled
    }

    override fun hideLoadingViews() {
        // The row is shown here and hidden in showSecondaryViews, each before the base hook runs.
        interestsView.setVisible()
        super.hideLoadingViews()
    }

    override fun showSecondaryViews() {
        interestsView.visibility = View.GONE
        super.showSecondaryViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes leave tags unchanged; an OK result with no
        // extra clears them, since the missing list becomes empty.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val model = viewModel
            val interests: Collection<String> = data?.getStringArrayListExtra("SELECTED_INTERESTS")
                ?: emptyList()
            // Cleared and refilled in place, so the list instance held by the view model stays the
            // same.
            model.tags.clear()
            model.tags.addAll(interests)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looked up after super.onCreate; the hooks above touch this view and need it assigned.
        interestsView = findViewById(R.id.iiav_ca_your_interests)
    }
}
