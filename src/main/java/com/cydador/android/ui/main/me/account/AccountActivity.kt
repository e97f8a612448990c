package com.cydador.android.ui.main.me.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.account2.AccountBaseActivity
import app.account2.AccountViewModel
import androidx.lifecycle.d0_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.i0_2
import auth2.TokenStore
import avatars.AvatarRepository
import calendar.CalendarApi
import checks.Checks
import clicks.setSafeOnClickListener
import com.cydador.android.core.ui.view.InfoItemArrowedView
import com.cydador.android.ui.main.me.account.interests.EditInterestsActivity
import com.vitastudent.my.R
import component.ComponentChecks
import app.component.AppComponent
import events.EventStoreImpl
import app.links.LinkConfig
import app.links.LinkHost
import posts.PostActionsConverter
import app.model14.Visibility
import app.settings.AppSettings
import store.StoreHolder
import userops.ProfileDependencies
import validation.AccountValidator
import views.setVisible
import java.util.ArrayList
import java.util.Objects
import java.util.regex.Pattern

/**
 * Account screen with an interests row added on top of the base account screen. viewModel.tags
 * holds the selected interests, which go to EditInterestsActivity and come back under request code
 * 101.
 */
class AccountActivity : AccountBaseActivity<AccountViewModel>() {
    /**
     * Set by injectComponent. It must be assigned before viewModel is first read, because the lazy
     * block reads it only once.
     */
    lateinit var component: AccountViewModel.AccountViewModelFactory
    lateinit var interestsView: InfoItemArrowedView

    // Same lookup as ViewModelProvider.get: reuse the stored instance or create and store a new one.
    override val viewModel: AccountViewModel by lazy {
        val factory = component
        val store = viewModelStore
        val canonicalName = AccountViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This key has the same format as the default key of ViewModelProvider, so any provider
        // lookup of this class in the same store gets this same instance.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var instance: d0_2? = store.a[key]
        // An existing instance of the right type is reused and the factory does not create a new
        // one.
        if (AccountViewModel::class.java.isInstance(instance)) {
            if (factory is i0_2) {
                factory.a(instance)
            }
        } else {
            instance = if (factory is g0_2) {
                factory.b(key, AccountViewModel::class.java)
            } else {
                factory.create(AccountViewModel::class.java)
            }
            // An entry of another type under the same key is replaced, and the displaced instance
            // gets onCleared.
            val previous = store.a.put(key, instance)
            previous?.onCleared()
        }
        instance as AccountViewModel
    }

    override fun injectComponent(injection: AppComponent) {
        Checks.requireSet(injection, AppComponent::class.java)
        "production" == "production"
        Checks.emptyToNull("")?.let { Pattern.compile(it) }
        Checks.emptyToNull("")
        Visibility.PRIVATE
        Checks.emptyToNull("")?.split(",")
        // A null from any component method fails here with a NullPointerException instead of later
        // inside the factory.
        val context = Objects.requireNonNull(injection.context(), "Cannot return null from a non-@Nullable component method")
        val linkHost = LinkHost(context, 0)
        val accountSource = Objects.requireNonNull(injection.accountSource(), "Cannot return null from a non-@Nullable component method")
        val loginHost = Objects.requireNonNull(injection.loginHost(), "Cannot return null from a non-@Nullable component method")
        val profileDependencies = ProfileDependencies(
            Objects.requireNonNull(injection.accountSource(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(injection.loginHost(), "Cannot return null from a non-@Nullable component method")
        )
        val errorHandler = injection.errorHandler()
        val personaRepository = ComponentChecks.requirePersonaRepository(errorHandler, "Cannot return null from a non-@Nullable component method")
        val preferences = Objects.requireNonNull(injection.preferences(), "Cannot return null from a non-@Nullable component method")
        val tokenStore: TokenStore = Objects.requireNonNull(injection.tokenStore(), "Cannot return null from a non-@Nullable component method")
        val postActionsConverter = PostActionsConverter(tokenStore)
        // There are two separate CalendarApi instances over the same accountSource that differ
        // only in the second argument. The factory takes calendarApi before secondaryCalendarApi.
        val calendarApi = CalendarApi(
            Objects.requireNonNull(injection.accountSource(), "Cannot return null from a non-@Nullable component method"),
            2
        )
        val storeHolder = StoreHolder()
        val validator = AccountValidator()
        val secondaryCalendarApi = CalendarApi(
            Objects.requireNonNull(injection.accountSource(), "Cannot return null from a non-@Nullable component method"),
            1
        )
        val linkConfig = LinkConfig()
        val eventStore = EventStoreImpl(
            Objects.requireNonNull(injection.calendarSource(), "Cannot return null from a non-@Nullable component method")
        )
        val avatarRepository = AvatarRepository(linkConfig, eventStore)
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
        super.bindAccountState(viewState, isLoading)
        // In a read-only or loading state the row is hidden entirely. Otherwise the click listener
        // is set again on every bind.
        if (viewState.isReadOnly || isLoading) {
            interestsView.visibility = View.GONE
        } else {
            interestsView.setSafeOnClickListener {
                // The tags are copied into a new ArrayList, so the extra is a snapshot and edits
                // in the other screen do not touch the view model's list.
                val dataProvider = viewModel.tags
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
        interestsView.isEnabled = enabled
    }

    override fun hideLoadingViews() {
        interestsView.setVisible()
        super.hideLoadingViews()
    }

    override fun showSecondaryViews() {
        interestsView.visibility = View.GONE
        super.showSecondaryViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or other result leaves the tags untouched. A successful result without the
        // extra clears them.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val model = viewModel
            val interests: Collection<String> = data?.getStringArrayListExtra("SELECTED_INTERESTS")
                ?: emptyList()
            // The list is updated in place, so the view model keeps the same tags instance.
            model.tags.clear()
            model.tags.addAll(interests)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned only after super.onCreate returns. The overrides above read interestsView, so
        // they must not run before this line.
        interestsView = findViewById(R.id.iiav_ca_your_interests)
    }
}
