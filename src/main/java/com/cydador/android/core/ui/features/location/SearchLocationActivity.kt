/*
 * Runs a screen where the user types a place query or picks their current location, and hands the
 * chosen LocationResult back to the caller. Query text is mapped, de-duplicated and debounced
 * before SearchQueryConsumer receives it. A tap on a row either walks the GPS and permission
 * checks before requestCurrentLocation, or fetches details for an autocomplete suggestion. Both
 * lookups run on the io scheduler and report through handlers bound to PlacesViewModel, whose
 * LiveData states are observed back into this activity. injectComponent must set viewModelFactory
 * before viewModel is first read, and the launch intent must carry a Configuration made by
 * createIntent.
 */
package com.cydador.android.core.ui.features.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ae.AdapterListUpdater
import app.category.ColorPalette
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.widget.textChanges
import com.vitastudent.my.R
import app.component.AppComponent
import dagger.internal.Preconditions
import app.feedback.BaseActivity
import app.feedback.Debouncer
import app.calendar.tintDrawableRes
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import zd.ItemAdapter
import java.util.Objects
import java.util.concurrent.TimeUnit
import keyboard.showKeyboard
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.activity_search_location.*
import app.factory2.AutocompleteItem
import app.factory2.CancelPermissionAction
import app.factory2.CurrentLocationItem
import app.factory2.CurrentLocationObserver
import app.factory2.ListDividerDecoration
import app.factory2.LocationErrorHandler
import app.factory2.LocationItem
import app.factory2.LocationItemBase
import app.factory2.LocationLoadingConsumer
import app.factory2.LocationPermissionRequester
import app.factory2.LocationPermissions
import location.LocationResult
import location.LocationResultMapper
import app.factory2.LocationResultObserver
import app.factory2.LocationSettingsAction
import location.LocationSuccessHandler
import app.factory2.PlaceErrorHandler
import location.PlaceLoadingConsumer
import app.factory2.PlaceSuccessHandler
import app.factory2.PlacesViewModel
import location.QueryTextMapper
import app.factory2.RetryPermissionAction
import app.factory2.SearchQueryConsumer
import app.factory2.SuggestionsObserver
import logging.Logger
import permission.PermissionSdkLevels
import persona.PersonaRepository
import app.picker.MostLikelyPlaceSelector
import app.picker.PlaceDetailsFetcher
import app.picker.PlacesSearchClient
import reactive.onMainThread
import app.recycler.SpacingDecoration
import app.tasks.bridge.TaskBridge
import app.drawer.applyEditTextTint
import app.settings.ActivitySettings
import app.ui2.setVisible

class SearchLocationActivity : BaseActivity() {
    
    override fun onAfterResume() {
    
    }
    
    /**
     * Lint is silenced because each caller in this class gets here only once every location
     * permission counts as granted, either in checkLocationPermissions or in the permission
     * result.
     */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        val model = viewModel
        val state = model.locationState.value
        // Skip when a current location request is already running
        if (state == null || !state.loading) {
            val client = model.repository
            // Asks only for the ID field of nearby places. MostLikelyPlaceSelector then picks one
            // place from the response, and PlaceDetailsFetcher loads its details through the same
            // client.
            val currentPlace = TaskBridge.toObservable(
                client.placesClient.value.findCurrentPlace(
                    FindCurrentPlaceRequest.builder(listOf(Place.Field.ID)).build()))
                .map(MostLikelyPlaceSelector)
                .flatMap(PlaceDetailsFetcher(client))
            // LocationLoadingConsumer runs on subscribe, before the lookup starts. The result is
            // mapped to a LocationResult and routed to the view model's error or success handler.
            val disposable = currentPlace.subscribeOn(Schedulers.io())
                .doOnSubscribe(LocationLoadingConsumer(model))
                .map(LocationResultMapper)
                .subscribeBy(onError = LocationErrorHandler(model),
                    onSuccess = LocationSuccessHandler(model))
            // The subscription is held in the view model's disposables, not by the activity.
            model.disposables.add(disposable)
        }
    }
    
    override fun injectComponent(component: AppComponent) {
        // Throws if the component is null. The two requireNonNull calls likewise stop a null
        // baseUrl or downloader from reaching the client or the factory.
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        val client = PlacesSearchClient(this,
            Objects.requireNonNull(component.baseUrl,
                "Cannot return null from a non-@Nullable component method"))
        viewModelFactory = PlacesViewModel.ViewModelFactory(
            client,
            PersonaRepository(),
            Objects.requireNonNull(component.downloader,
                "Cannot return null from a non-@Nullable component method"))
        subscriptions = PersonaRepository()
    }
    
    private val configuration by lazy {
        // Throws a NullPointerException if the launch intent lacks the Configuration extra, so the
        // activity must be started through createIntent.
        intent.getParcelableExtra<Configuration>(INTENT_CONFIGURATION)!!
    }
    
    /**
     * Must be assigned in injectComponent before viewModel is first read; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: PlacesViewModel.ViewModelFactory
    val viewModel: PlacesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PlacesViewModel::class.java]
    }
    
    lateinit var subscriptions: PersonaRepository
    var currentTheme = ColorPalette.DEFAULT
    /**
     * Converts each raw model to a row through ModelMapper, so any model other than a LocationItem
     * or LocationSuggestion makes the mapping throw.
     */
    val modelSource =
        AdapterListUpdater<Any, LocationItemBase<*, *>>(ModelMapper)
    
    val adapter: ItemAdapter<LocationItemBase<*, *>> = ItemAdapter<LocationItemBase<*, *>>()
        .l(0, modelSource)
    
    val locationManager: LocationManager by lazy {
        getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
    
    /**
     * Built with a 200 millisecond value. Its tick shows the progress bar, its cancel hides it,
     * and canRun reports true only while the bar is gone.
     */
    val progressController = Debouncer(200L, onTick = {
        pb_sl_progress.setVisible()
    }, onCancel = {
        pb_sl_progress.visibility = View.GONE
    }, canRun = {
        pb_sl_progress.visibility == View.GONE
    })
    
    /**
     * The ENABLE action opens this app's settings page so the user can grant the permission there.
     */
    fun showPermissionDeniedSnackbar() {
        Snackbar.make(cl_asl_container,
            R.string.core_current_location_permission_denied,
            Snackbar.LENGTH_LONG)
            .setAction("ENABLE") { ActivitySettings.openAppSettings(this) }
            .setActionTextColor(Color.WHITE)
            .show()
    }
    
    /**
     * Checks run in order, GPS provider first and permissions second; requestCurrentLocation
     * starts only when both pass.
     */
    fun checkLocationPermissions() {
        // With GPS off, the dialog's positive button hands control to LocationSettingsAction, and
        // nothing else runs until the user acts.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            MaterialDialog.Builder(this)
                .content(R.string.core_current_location_enable_location)
                .positiveText(R.string.core_ok)
                .negativeText(R.string.core_cancel)
                .onPositive(LocationSettingsAction(this))
                .show()
        } else {
            
            // Permissions that do not exist on this SDK level count as granted
            val locationPermissionGranted =
                LocationPermissions.LOCATION_PERMISSIONS.all {
                    // A permission absent from minSdkLevels has no minimum and is always checked.
                    // For example, a permission listed with minimum 29 counts as granted on a
                    // device running 28.
                    val minimumSdkForPermission = PermissionSdkLevels.minSdkLevels[it]
                    if (minimumSdkForPermission != null &&
                        Build.VERSION.SDK_INT < minimumSdkForPermission
                    ) {
                        true
                    } else {
                        // A RuntimeException from the checker counts as not granted, so one
                        // failing check makes all() false.
                        try {
                            PermissionChecker.checkSelfPermission(this,
                                it) == PackageManager.PERMISSION_GRANTED
                        } catch (e: RuntimeException) {
                            false
                        }
                    }
                }
            
            if (locationPermissionGranted) {
                requestCurrentLocation()
            } else {
                // If the system advises a rationale for any permission, a dialog explains first
                // and its buttons retry or cancel through the shared requester. Otherwise the
                // system prompt is shown directly, and its answer arrives in
                // onRequestPermissionsResult.
                if (LocationPermissions.LOCATION_PERMISSIONS.any {
                        ActivityCompat.shouldShowRequestPermissionRationale(this, it)
                    }) {
                    val permissionRequester = LocationPermissionRequester(this)
                    MaterialDialog.Builder(this)
                        .content(R.string.core_current_location_permission_rationale)
                        .positiveText(R.string.core_ok)
                        .negativeText(R.string.core_cancel)
                        .onPositive(RetryPermissionAction(permissionRequester))
                        .onNegative(CancelPermissionAction(permissionRequester))
                        .show()
                
                } else {
                    ActivityCompat.requestPermissions(this,
                        LocationPermissions.LOCATION_PERMISSIONS,
                        LOCATION_PERMISSION_REQUEST)
                }
            }
        }
    }
    
    /**
     * Stores the result under LOCATION_DATA, the key that getLocationResult reads back in the
     * caller.
     */
    fun finishWithResult(model: LocationResult) {
        val result = Intent().apply {
            putExtra(LOCATION_DATA, model)
        }
        setResult(Activity.RESULT_OK, result)
        Logger.tree.debug("Finishing with model: $model")
        finish()
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings request code is handled here; other results are left to the
        // superclass.
        if (requestCode == LOCATION_SETTINGS_REQUEST) {
            Logger.tree.debug("Location request settings returned.")
            // If GPS is now on, the full check runs again, so permissions are still verified. If
            // it is still off, the dialog reopens location settings with the same code, which
            // repeats this branch until GPS is on or the user cancels.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                checkLocationPermissions()
            } else {
                MaterialDialog.Builder(this)
                    .content(R.string.core_current_location_enable_location_gps)
                    .positiveText(R.string.core_ok)
                    .negativeText(R.string.core_cancel)
                    .onPositive { _, _ ->
                        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            LOCATION_SETTINGS_REQUEST)
                    }
                    .show()
            }
        }
    }
    
    override fun onRequestPermissionsResult(requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST -> {
                // An empty grantResults, which Android delivers when the request is interrupted,
                // counts as a denial, the same as any single refused permission.
                if (grantResults.isNotEmpty() && grantResults.all {
                        it == PackageManager.PERMISSION_GRANTED
                    }) {
                    requestCurrentLocation()
                } else {
                    showPermissionDeniedSnackbar()
                }
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_location)
        // This is the first read of configuration, made once the intent is available.
        uet_sl_title.setText(configuration.title)
        // The theme goes through the view model's LiveData and is read back with !!. That holds
        // because the value was set synchronously on the main thread just before.
        viewModel.themeColor.value = configuration.theme
        currentTheme = viewModel.themeColor.value!!
        // mutate() gives this view its own drawable state, so the tint does not change other users
        // of the same resource.
        iv_sl_back.drawable.mutate().tintDrawableRes(this, currentTheme.colorRes())
        applyEditTextTint(uet_sl_title, currentTheme)
        pb_sl_progress.indeterminateDrawable
            .tintDrawableRes(this, currentTheme.colorRes())
        iv_sl_back.setOnClickListener { finish() }
        rv_sl_locations.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpacingDecoration(R.dimen.search_location_left,
                R.dimen.search_location_top,
                R.dimen.search_location_right,
                R.dimen.search_location_bottom))
            addItemDecoration(ListDividerDecoration(context, R.dimen.search_location_left))
            adapter = this@SearchLocationActivity.adapter
        }
        // Returns true for the two handled row types and false for any other row.
        adapter.r = { _, _, model, _ ->
            when (model) {
                is CurrentLocationItem -> {
                    checkLocationPermissions()
                    true
                }
                is AutocompleteItem -> {
                    val placesViewModel = viewModel
                    val suggestion = model.model
                    // Disposing the previous fetch first means only the most recently tapped
                    // suggestion can deliver a place. A suggestion without an ID throws at the !!
                    // below.
                    placesViewModel.placeDisposable?.dispose()
                    val place = placesViewModel.repository.fetchLocation(suggestion.id!!)
                    placesViewModel.placeDisposable = place.subscribeOn(Schedulers.io())
                        .doOnSubscribe(PlaceLoadingConsumer(placesViewModel))
                        .subscribeBy(onError = PlaceErrorHandler(placesViewModel),
                            onSuccess = PlaceSuccessHandler(placesViewModel))
                    true
                }
                else -> false
            }
        }
        // ModelMapper turns this LocationItem into a CurrentLocationItem, the row whose tap runs
        // checkLocationPermissions.
        modelSource.a(listOf(LocationItem(currentTheme)))
        
        showKeyboard(uet_sl_title)
        // Losing focus on the query field closes the screen without setting a result.
        uet_sl_title.setOnFocusChangeListener { _, focus ->
            if (!focus) {
                finish()
            }
        }
        
        // Each query is mapped, dropped if it equals the previous one, then held until 1000
        // milliseconds pass with no new value. For example, two characters typed 300 milliseconds
        // apart deliver only the second text, one second after it.
        bindToLifecycle(uet_sl_title.textChanges())
            .map(QueryTextMapper)
            .distinctUntilChanged()
            .debounce(1000L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .onMainThread()
            .subscribe(SearchQueryConsumer(this))
        
        // Each LiveData observer uses this activity as its lifecycle owner, so updates arrive only
        // while the activity is at least started.
        with(viewModel) {
            locationState.observe(this@SearchLocationActivity,
                CurrentLocationObserver(this@SearchLocationActivity))
            predictionsState.observe(this@SearchLocationActivity,
                SuggestionsObserver(this@SearchLocationActivity))
            placeNameState.observe(this@SearchLocationActivity,
                LocationResultObserver(this@SearchLocationActivity))
        }
    }
    
    @Parcelize
    data class Configuration(val title: String?, val theme: ColorPalette =
        ColorPalette.DEFAULT) : Parcelable {
        /**
         * Returns a fixed string, so the title and theme never appear when the configuration is
         * printed or logged.
         */
        override fun toString(): String = "\u2588\u2588"
    }
    
    companion object {
        private const val INTENT_CONFIGURATION = "arg.searchlocation.configuration"
        private const val LOCATION_DATA = "LOCATION_DATA"
        /**
         * These request codes are matched in the callbacks: this one in
         * onRequestPermissionsResult, LOCATION_SETTINGS_REQUEST in onActivityResult.
         */
        internal const val LOCATION_PERMISSION_REQUEST = 0
        internal const val LOCATION_SETTINGS_REQUEST = 321
        
        /** Returns the location. */
        fun getLocationResult(intent: Intent?): LocationResult? {
            // Returns null when the intent is null or carries no LOCATION_DATA extra.
            return intent?.getParcelableExtra(LOCATION_DATA)
        }
        
        /** Creates an intent to launch this activity. */
        fun createIntent(context: Context, configuration: Configuration): Intent {
            // Stores the configuration under the same key that the configuration property reads in
            // the launched activity.
            return Intent(context, SearchLocationActivity::class.java).putExtra(
                INTENT_CONFIGURATION, configuration)
        }
    }
}
