/*
 * Builds the dependency component lazily and wires up process-wide services. The component is
 * created on the first call to component(), which provideComponent and onCreate share, so every
 * caller gets the same instance. onCreate then sets up singletons, routes Rx errors to stack-trace
 * printing and hooks a network-checking observer to the process lifecycle. It also registers a
 * connectivity callback and keeps it in ConnectivityMonitor.networkCallback so that onTerminate
 * can unregister it.
 */
package com.cydador.android

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import app.attrs.RequestBuilder
import app.avatar.AvatarRepository
import app.base.BaseApplication
import app.client.ServiceClient
import app.component.AppComponent
import app.component.AppSettings
import app.component.ComponentProvider
import app.component.DaggerAppComponent
import app.configuration.ConfigurationService
import app.datastore.DataStoreModule
import app.factory.FirebaseServices
import app.image.ImageLoaderDelegate
import app.listener.ContextListener
import app.memory.MemoryUtils
import app.nonetwork.NetworkStateRequest
import app.persona.PersonaRepository
import app.picker.ConnectivityCallback
import app.picker.ConnectivityMonitor
import app.picker.DrawerImageLoader
import app.rx.RxPlugins
import app.selection.SelectionListener
import app.mapper.Mappers as Preconditions
import app.work.Fare
import com.cydador.android.shared.utils.AdditionalProcessing
import com.cydador.android.shared.utils.Processing
import com.vitastudent.my.R
import java.util.Objects

open class CydadorApplication : BaseApplication(), ComponentProvider {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls, such as one from the boot
     * receiver and one from onCreate, still build the settings, services and component only once.
     */
    private val lazyComponent: Lazy<AppComponent> = lazy {
        val settings = AppSettings(
                this, R.string.google_api_key,
                Processing.instance.processStyleTwo("67432345523"),
                Processing.instance.processStyleTwo("98237212"),
                Processing.instance.processStyleTwo("93824921258"),
                Preconditions.nullIfBlank(AdditionalProcessing.instance.processStyleOne("215484961315"))
        )
        val services = FirebaseServices(this,
                RequestBuilder.create(null, "https://api.backend.example/"),
                RequestBuilder.create(null, "https://media.backend.example/"),
                RequestBuilder.create(null, "https://api.backend.example/gatekeeper/"),
                RequestBuilder.create(null, "https://api.backend.example/resrc/"),
                RequestBuilder.create(null, "https://api.backend.example/concourse/"),
                RequestBuilder.create(null, "https://api.backend.example/agora/"),
                Processing.instance.processStyleTwo("73652301"),
                AdditionalProcessing.instance.processStyleOne("419238214"), "gs://backend-production.example",
                Preconditions.nullIfBlank(Processing.instance.processStyleTwo("78234673791")), false
        )
        Preconditions.requireSet(settings, AppSettings::class.java)
        Preconditions.requireSet(services, FirebaseServices::class.java)
        DaggerAppComponent(settings, services, DataStoreModule(8))
    }

    init {
        LinkedHashMap<Any?, Any?>()
        ArrayList<Any?>()
    }

    /**
     * Lets code that holds only the application context, such as BootReceiver, reach the shared
     * component.
     */
    override fun provideComponent(): AppComponent = component()

    override fun onCreate() {
        super.onCreate()

        // Unless another caller got there first, this access builds the whole component graph
        // before the other initializers run.
        component().analytics.start(this)
        SelectionListener.initialize(this)
        MemoryUtils.initialize(this)
        // Rx errors that reach the plugin handler are wrapped in ErrorConsumer and only have their
        // stack traces printed.
        RxPlugins.errorHandler = ErrorConsumer(StackTracePrinter)
        ServiceClient.initialize(this, Processing.instance.processStyleTwo("98237212")).listener = ContextListener(this)
        DrawerImageLoader.instance = DrawerImageLoader(ImageLoaderDelegate(), null).apply {
            enabled = true
        }

        val component = component()
        val context = Objects.requireNonNull(component.context,
                "Cannot return null from a non-@Nullable component method")
        val configurationService = ConfigurationService()
        val workManager = Objects.requireNonNull(component.workManager,
                "Cannot return null from a non-@Nullable component method")
        // This repository is built here with its own ConfigurationService rather than taken from
        // the component, and it feeds only the foreground network check.
        val avatarRepository = AvatarRepository(configurationService, Fare(workManager))
        val localNetworkPipeline = NetworkCheckingAppLifecycleObserver(context
                , NetworkStateRequest(avatarRepository, PersonaRepository())).apply {
            // Registering with the process lifecycle makes the observer's ON_START handler run
            // each time the app comes to the foreground.
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }

        // Registers the connectivity callback and publishes the current connection state
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = ConnectivityCallback()
        // registerDefaultNetworkCallback exists only from API 24; older versions register for
        // networks that match a request built with the builder's defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.registerDefaultNetworkCallback(callback)
        } else {
            manager.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
        }
        // Stored so that onTerminate can unregister the same callback instance.
        ConnectivityMonitor.networkCallback = callback
        // activeNetwork needs API 23, so older versions fall back to NetworkInfo. A missing active
        // network yields null and counts as disconnected, and a network without the internet
        // capability also gives false.
        val connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities: NetworkCapabilities? = manager.getNetworkCapabilities(manager.activeNetwork)
            networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            val activeNetworkInfo: NetworkInfo? = manager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnected
        }
        // Seeds subscribers of the subject with the connection state measured at startup.
        ConnectivityMonitor.connectivitySubject.onNext(connected)
    }

    fun component(): AppComponent = lazyComponent.value

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Android calls onTerminate only in emulated process environments, so on real devices this
     * cleanup does not run.
     */
    override fun onTerminate() {
        super.onTerminate()

        ConnectivityMonitor.run {
            networkCallback?.run {
                (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                        .unregisterNetworkCallback(this)
            }

            // Cleared after unregistering so that a later call finds nothing and does not
            // unregister twice.
            networkCallback = null
        }

    }
}
