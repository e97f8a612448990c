/*
 * Startup screen that decides where the app opens, launches it and finishes. onCreate starts
 * appInitializer with the application, and both onStart and onNewIntent run resolveAndLaunch. That
 * method builds a Destination from the intent extras and updates a stored value on
 * launchPolicy.repository. When no value was stored or the intent has data, a deep link is
 * resolved first, and the extras-based destination is used if that yields nothing. The dispatch
 * runs on the IO scheduler, its result is handled on the main thread, and each subscription is
 * kept in disposables4 until onDestroy. injectComponent must fill the lateinit fields before
 * onCreate and onStart read them.
 */
package com.cydador.android.ui.splash

import android.content.Intent
import android.os.Bundle
import app.component.AppComponent
import app.feedback.BaseActivity
import app.mapper.Mappers
import app.model14.Visibility
import app.group.repository.GroupLookup
import app.picker.PickerViewModel
import app.session2.SessionChecker
import app.startup.AppStarter
import app.sync2.ItemLookup
import app.sync2.ItemStateResolver
import com.cydador.android.core.navigation.Destination
import com.cydador.android.core.navigation.DestinationDispatcher
import com.vitastudent.my.R
import deeplink.DeepLinkDependencies
import deeplink.DeepLinkHandler
import disposables.BoundedBuffer
import errors.ErrorHandler
import linking.LinkParser
import logging.Logger
import io.reactivex.internal.operators.maybe.MaybeCreate
import personas.PersonaRepository
import postactions.PostActionsConverter
import rxjava.ext.subscribeObservableBy
import schedulers.Schedulers
import single.CallableSingle
import single.FlatMapSingle
import single.OnErrorResumeSingle
import threading.SchedulerProvider
import java.util.concurrent.Callable
import java.util.regex.Pattern

class SplashActivity: BaseActivity() {

    private companion object {
        private const val initialPosition: Int = 0
    }

    private lateinit var appInitializer: AppStarter
    private lateinit var linkResolver: DeepLinkDependencies
    private lateinit var destinationDispatcher: DestinationDispatcher
    private lateinit var crashReporter: ErrorHandler
    /**
     * Collects the subscription from each resolveAndLaunch call; onDestroy disposes them all,
     * cancelling any dispatch still in progress.
     */
    private val disposables4 = BoundedBuffer(0)
    private lateinit var launchPolicy: PickerViewModel
    private lateinit var schedulers: PersonaRepository

    /**
     * Builds the deep-link resolver, launch policy, initializer, error reporter and destination
     * dispatcher used by resolveAndLaunch and onCreate.
     */
    override fun injectComponent(appComponent: AppComponent) {
        val linkParser = LinkParser(12)
        val analytics = appComponent.downloader
        linkResolver = DeepLinkDependencies(linkParser, analytics)
        launchPolicy = PickerViewModel(appComponent.clock)
        val crashReporter1 = appComponent.analytics
        appInitializer = crashReporter1
        crashReporter = appComponent.downloader
        schedulers = PersonaRepository()
        val appState1 = appComponent.cacheManager
        val sessionState1 = appComponent.permissionChecker
        val authenticator1 = appComponent.workManager
        val sessionChecker = SessionChecker(authenticator1)
        val authenticator2 = appComponent.accountRepository
        val bookingRouter = appComponent.imageCache
        val cydadorFetcher = GroupLookup(appComponent.connectivityMonitor, 0)
        val cydadorLookup = GroupLookup(appComponent.connectivityMonitor, 1)
        val postActionsConverter = PostActionsConverter(appComponent.permissionChecker)
        // Combines the two GroupLookup instances with the post-action converter; the dispatcher
        // receives it as its itemResolver.
        val itemResolver = ItemStateResolver(cydadorFetcher, cydadorLookup, postActionsConverter)
        val itemLookup = ItemLookup(appComponent.database)
        val notificationState1 = appComponent.userRepository
        val userRepository = appComponent.crashReporter
        val contentUpload1 = appComponent.workManager
        val notificationState = DestinationDispatcher(
                appState = appState1,
                sessionState = sessionState1,
                sessionChecker = sessionChecker,
                authenticator = authenticator2,
                bookingRouter = bookingRouter,
                itemResolver = itemResolver,
                itemLookup = itemLookup,
                userRepository = notificationState1,
                locationHelper = userRepository,
                contentUpload = contentUpload1
        )
        destinationDispatcher = notificationState
        val pattern = "production"
        val environment = "production"
        val cananery = environment == pattern
                val canaryBuckets = Mappers.nullIfBlank("")?.let { pattern -> Pattern.compile(pattern) }
        val csShuffle = Mappers.nullIfBlank("")
                val centreSpecification = Visibility.PRIVATE
                val countries = Mappers.nullIfBlank("")?.split(",")
        val context1 = appComponent.workManager
    }

    private fun resolveAndLaunch(forceDeepLink: Boolean) {
        // For example, action MAIN with body notification.viewByExternalId, cydador "abc" and xid
        // "42" yields ViewByExternalId("abc", "42"), while an empty xid yields Default.
        val destination = when {
            // Only a main-action launch whose "body" extra names viewByExternalId builds a
            // specific destination. It also needs both "cydador" and "xid" to be non-blank;
            // otherwise it is Default.
            Intent.ACTION_MAIN == intent.action && intent.extras != null &&
                    "notification.viewByExternalId" == intent.extras!!.getString("body") -> {
                val cydador = intent.extras!!.getString("cydador")
                val xid = intent.extras!!.getString("xid")
                // Logged before the blank check, so null or blank values also appear in the log.
                Logger.tree.debug("Building destination intent for $cydador $xid")
                when {
                    !cydador.isNullOrBlank() && !xid.isNullOrBlank() -> Destination.ViewByExternalId(cydador, xid)
                    else -> Destination.Default
                }
            }
            else -> Destination.Default
        }

        // Store the current version code and decide whether the intent data has to be resolved first
        val versionCode = launchPolicy.repository.maxLength
        // No stored value: store 600092 and choose OpenPicker. Stored 500: store 600092 and choose
        // Upgraded(500, 600092). Stored 600092 or more: nothing is written and Unchanged is
        // chosen.
        val action = if (versionCode == null) {
            launchPolicy.repository.maxLength = 600092
            PickerViewModel.LaunchState.OpenPicker
        } else if (versionCode < 600092) {
            launchPolicy.repository.maxLength = 600092
            PickerViewModel.LaunchState.Upgraded(versionCode, 600092)
        } else {
            PickerViewModel.LaunchState.Unchanged
        }
        // Only OpenPicker, or any intent carrying data, takes the deep-link path; Upgraded and
        // Unchanged launches without data go straight to the dispatcher.
        val launching = if (action == PickerViewModel.LaunchState.OpenPicker || intent.data != null) {
            val linkHandler = DeepLinkHandler(
                    linkResolver,
                    intent.data,
                    this,
                    forceDeepLink
            )
            // The handler's Maybe either emits a resolved destination or completes empty, and
            // switchIfEmpty then emits the extras-based destination through DestinationCallable;
            // observeOn moves the following navigate call onto IO.
            val resolved = MaybeCreate(linkHandler)
                    .switchIfEmpty(CallableSingle(DestinationCallable(destination)))
                    .observeOn(Schedulers.IO)
            // The error lambda dispatches the extras-based destination instead, so a failure
            // anywhere in the deep-link chain still reaches a screen.
            OnErrorResumeSingle(
                    FlatMapSingle(resolved) { cDest: Destination ->
                        destinationDispatcher.navigate(
                                host = this@SplashActivity,
                                destination = cDest
                        )
                    }
            ) { _: Throwable -> destinationDispatcher.navigate(this, destination) }
        } else {
            // Without deep-link work the dispatcher alone is subscribed on IO.
            destinationDispatcher.navigate(this, destination).subscribeOn(Schedulers.IO)
        }
        // Results come back on the main thread, since starting activities, showing the toast and
        // finish must run there; on error the failure is logged and reported, then the screen
        // closes.
        val observable = launching.observeOn(SchedulerProvider.mainThread())
                .subscribeObservableBy(
                    onError = { e ->
                        Logger.tree.error(e, "Failed to determine where to launch")
                        crashReporter.handle(e)
                        showToastRes(R.string.link_dispatch_error)
                        finish()
                    },
                    onSingleValue = this::launchDestination
                )
        disposables4.add(observable)
    }

    /**
     * Either result starts the next screen, and finish follows in both cases so this screen leaves
     * the back stack.
     */
    private fun launchDestination(result: DestinationDispatcher.DestinationDispatchResult) {
        when (result) {
            is DestinationDispatcher.DestinationDispatchResult.IntentResult -> startActivity(result.intent)
            is DestinationDispatcher.DestinationDispatchResult.StackResult -> {
                result.stack.startActivities()
            }
        }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The initializer starts here, before onStart runs the first resolveAndLaunch.
        appInitializer.start(application)
    }

    override fun onStart() {
        super.onStart()
        // Passes false; a launch is resolved on every onStart of this activity.
        resolveAndLaunch(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables4.dispose()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first so resolveAndLaunch reads the new intent's extras and data, with
        // forceDeepLink set to true for the handler.
        setIntent(intent)
        resolveAndLaunch(true)
    }

    override fun onAfterResume() {
    }

    /**
     * Returns the same destination on each call, letting CallableSingle emit it lazily when the
     * deep-link Maybe is empty.
     */
    internal class DestinationCallable(val destination: Destination) : Callable<Destination> {
        override fun call(): Destination {
            return destination
        }
    }
}
