/*
 * Base screen for account settings that subclasses complete by supplying a view model of type T.
 * onCreate builds two view bindings over one layout, sets click handlers for the fixed rows, and
 * registers observers on the view model's live data. bindAccountState then shows, hides or wires
 * each optional row from AppSettings and one boolean. It registers the remaining observers once,
 * using the nullable observer fields as guards. Edits go into the view model through dialogs or
 * child screens. Results from the email and location screens come back through onActivityResult,
 * and the location result is also sent to the user repository.
 */
package app.account2

import aboutlibs.LibrariesConfig
import aboutlibs.filterDefineFields
import android.app.Activity
import android.content.Intent
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.feedback.BaseActivity
import app.feedback.Debouncer
import ui.clicks.setDebouncedClickListener
import com.cydador.android.core.AuthAction
import com.cydador.android.core.ui.features.location.SearchLocationActivity
import com.cydador.android.ui.main.me.account.email.AccountEmailActivity
import com.cydador.android.ui.main.me.account.faqs.AccountFaqsActivity
import com.cydador.android.ui.main.me.account.importantinfo.ImportantInformationActivity
import com.cydador.android.ui.main.me.account.membership.MembershipActivity
import com.cydador.android.ui.main.me.account.notificationtopics.NotificationTopicsActivity
import com.cydador.android.ui.main.me.account.primaryappmenu.PrimaryAppMenuUpdateActivity
import com.cydador.android.ui.main.me.account.resetpassword.AccountResetPasswordActivity
import com.cydador.android.ui.main.me.account.terms.AccountTermsAndConditionsActivity
import com.cydador.android.ui.padoqprofile.sendmessage.SendMessageActivity
import com.vitastudent.my.R
import app.model6.Receipt
import common.toLocationModel
import databinding.ContentBinding
import app.binding2.ScreenBinding
import dialogs.AlertDialog
import app.intents.withPackage
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_account.mpb_aa_loading
import app.links.CustomTabs
import app.category.LocationModel
import app.factory2.Place2
import com.airbnb.lottie.value.LottieFrameInfo
import app.settings.AppSettings
import user.Gender
import app.ui2.ViewUtils.setVisible
import app.ui2.ViewUtils.setVisibleAnimated
import java.util.Date

/**
 * Subclasses must provide viewModel before onCreate runs, because onCreate reads it to register
 * observers.
 */
abstract class AccountBaseActivity<T : AccountViewModel2> : BaseActivity() {

    companion object {
        const val initialFlags: Int = 0
    }

    /**
     * Each field stays null until bindAccountState registers the matching observer. After that,
     * the non-null value stops later calls from adding a second observer to the same live data.
     */
    var genderData: Observer<Gender>? = null
    var countryData: Observer<String>? = null
    var dateOfBirthData: Observer<Date>? = null
    var locationData: Observer<LocationModel>? = null
    var postCodeData: Observer<String>? = null

    /**
     * Both bindings are assigned in onCreate. Any method that touches them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountBinding: ScreenBinding
    lateinit var contentBinding: ContentBinding

    /**
     * While true, the system back action does nothing. The toolbar's navigation button still calls
     * finish() directly.
     */
    var backPressBlocked: Boolean = false

    /**
     * Every handler and observer in this class reads and writes its state through this instance.
     */
    abstract val viewModel: T

    /**
     * Opens a one-field input dialog that starts with value. The entered text is turned into a
     * String and passed to callback. allowEmpty goes to setInput, and Cancel is added as the
     * negative button before the dialog is shown.
     */
    fun showEditDialog(messageRes: Int, value: String?, inputType: Int, callback: (String) -> Unit, allowEmpty: Boolean) {
        AlertDialog.AlertDialogBuilder(this).apply {
            message = getText(messageRes)
            dialogType = 1
            setAccentColor(R.color.colorAccent)
            setInput("", value, allowEmpty, AlertDialog.InputCallback { _, input -> callback(input.toString()) })
            this.inputType = inputType
            setPositiveButton(R.string.apply)
            setButtonTextColor(R.color.primaryTextColor)
        }.setNegativeButton(R.string.cancel).apply {
            setButtonColor(R.color.colorAccent)
            show()
        }
    }

    /**
     * Used when accountViewState is false: it shows phone, firstItem, detailsLabel and the log-out
     * row (tenthItem), and hides the log-in row (ninthItem). showSecondaryViews does the reverse.
     */
    open fun hideLoadingViews() {
        setVisibleAnimated(contentBinding.phone)
        setVisibleAnimated(accountBinding.firstItem)
        setVisibleAnimated(contentBinding.detailsLabel)
        setVisibleAnimated(accountBinding.tenthItem)
        accountBinding.ninthItem.visibility = View.GONE
    }

    /**
     * Used when accountViewState is true: it shows only the ninthItem row, which starts the LOG_IN
     * flow, and hides the rows that hideLoadingViews shows.
     */
    open fun showSecondaryViews() {
        setVisibleAnimated(accountBinding.ninthItem)
        contentBinding.phone.visibility = View.GONE
        accountBinding.firstItem.visibility = View.GONE
        contentBinding.detailsLabel.visibility = View.GONE
        accountBinding.tenthItem.visibility = View.GONE
    }

    /**
     * Each optional row follows one settings check. When the check fails the row is set to GONE.
     * When it passes, the row gets a click handler and is visible only while accountViewState is
     * false. Email and default username are the exceptions: they stay visible either way and only
     * lose their chevron and handler.
     */
    open fun bindAccountState(settings: AppSettings, accountViewState: Boolean) {
        if (settings.soundEnabled) {
            contentBinding.notificationTopics.setDebouncedClickListener(null) {
                startActivity(Intent(this, NotificationTopicsActivity::class.java))
            }

            // Example: soundEnabled true with accountViewState true leaves the row wired but
            // hidden.
            setVisible(contentBinding.notificationTopics, !accountViewState)
        } else {
            contentBinding.notificationTopics.visibility = View.GONE
        }

        if (settings.featureFlags.autoPlay) {
            contentBinding.resetPassword.setDebouncedClickListener(null) {
                // The URL is read from the settings object passed to this call. A null URL opens
                // the in-app reset screen, and any other value opens it in a custom tab.
                val resetPasswordUrl = settings.storageSettings.forgottenPasswordUrl
                if (resetPasswordUrl == null) {
                    startActivity(Intent(this, AccountResetPasswordActivity::class.java))
                } else {
                    CustomTabs.launch(this, Uri.parse(resetPasswordUrl), R.color.theme_palette_color)
                }
            }

            setVisible(contentBinding.resetPassword, !accountViewState)
        } else {
            contentBinding.resetPassword.visibility = View.GONE
        }

        if (settings.storageSettings.hasSuffix() && settings.storageSettings.wrapping) {
            contentBinding.userGroup.setDebouncedClickListener(null) {
                startActivity(Intent(this, PrimaryAppMenuUpdateActivity::class.java))
            }
            setVisible(contentBinding.userGroup, !accountViewState)
        } else {
            contentBinding.userGroup.visibility = View.GONE
        }

        if (settings.featureFlags.photosEnabled) {
            // Request code 100 is handled in onActivityResult, which stores the returned ARG_EMAIL
            // extra. This handler uses a plain click listener, not a debounced one.
            contentBinding.email.setOnClickListener {
                val email = viewModel.username.value
                startActivityForResult(Intent(this, AccountEmailActivity::class.java).apply {
                    putExtra("ARG_EMAIL", email)
                }, 100)
            }
        } else {
            // No click handler is set in this branch, so the row is display-only.
            contentBinding.email.showChevron = false
        }
        setVisible(contentBinding.email, !accountViewState)

        if (settings.featureFlags.darkMode) {
            contentBinding.defaultUsername.setDebouncedClickListener(null) {
                // The dialog starts with the value the row currently shows and rejects empty
                // input. UsernameChangeHandler receives the text.
                showEditDialog(R.string.account_label_default_username, contentBinding.defaultUsername.value, InputType.TYPE_TEXT_FLAG_CAP_WORDS, UsernameChangeHandler(this), false)
            }
        } else {
            contentBinding.defaultUsername.showChevron = false
        }
        setVisible(contentBinding.defaultUsername, !accountViewState)

        // The row needs both the flag and accountViewState false. Otherwise it is GONE, and no
        // handler is set in that case.
        if (settings.featureFlags.videoEnabled && !accountViewState) {
            contentBinding.membership.setDebouncedClickListener(null) {
                startActivity(Intent(this, MembershipActivity::class.java))
            }
            setVisibleAnimated(contentBinding.membership)
        } else {
            contentBinding.membership.visibility = View.GONE
        }

        if (settings.featureFlags.pushEnabled && !accountViewState) {
            // The null check registers this observer on viewModel.address only once, however often
            // bindAccountState runs.
            if (dateOfBirthData == null) {
                val observer = BirthDateObserver<Date>(this)
                dateOfBirthData = observer
                viewModel.address.observe(this, observer)
            }
            setVisibleAnimated(contentBinding.dateOfBirth)
        } else {
            contentBinding.dateOfBirth.visibility = View.GONE
        }

        if (settings.featureFlags.emailEnabled && !accountViewState) {
            if (genderData == null) {
                val observer = GenderLabelObserver(this)
                genderData = observer
                viewModel.name.observe(this, observer)
            }
            setVisibleAnimated(contentBinding.gender)
        } else {
            contentBinding.gender.visibility = View.GONE
        }

        if (settings.featureFlags.analytics && !accountViewState) {
            if (countryData == null) {
                val observer = PlaceholderObserver<String>(this)
                countryData = observer
                viewModel.country.observe(this, observer)
            }

            contentBinding.countryOfResidence.setDebouncedClickListener(null) {
                // The list is read on each click, so the dialog reflects the repository's current
                // contents.
                val countryList = viewModel.countryRepository.countries
                val countrySelectDialog = AlertDialog.AlertDialogBuilder(this)
                countrySelectDialog.setTitle(R.string.account_country_of_residence_picker_title)
                countrySelectDialog.dialogType = 1

                // Labels keep the repository order, so an index in the dialog is also an index
                // into countries.
                countrySelectDialog.setItems(countryList.map { it.name }.toCollection(ArrayList()))
                // Stays -1 when no country is stored or the stored name matches no entry, and
                // -1 is passed on as is. countryData holds the country's name (applyUser and
                // CountryPickerListener store the name). Example: if the stored name equals the
                // third country's name, selectedIndex is 2.
                var selectedIndex = -1

                // The loop stops at the first match, so if names repeat, the earliest entry is
                // selected.
                if (viewModel.countryData.value != null && !viewModel.countryData.value.isNullOrBlank()) {
                    var itemIndex = 0
                    for (item in viewModel.countryRepository.countries) {
                        if (item.name == viewModel.countryData.value) {
                            selectedIndex = itemIndex
                            break
                        }
                        itemIndex++
                    }
                }
                // CountryPickerListener handles the chosen index. The comment above notes that it
                // stores the country's name.
                countrySelectDialog.setSingleChoiceItems(selectedIndex, CountryPickerListener(this))
                countrySelectDialog.show()
            }
            setVisibleAnimated(contentBinding.countryOfResidence)
        } else {
            contentBinding.countryOfResidence.visibility = View.GONE
        }

        if (settings.featureFlags.locationEnabled && !accountViewState) {
            contentBinding.postCode.setDebouncedClickListener(null) {
                // Unlike the username dialog, this one accepts an empty post code and starts from
                // viewModel.postcodeData.
                showEditDialog(R.string.account_label_your_post_code_hint, viewModel.postcodeData.value, InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS, PostcodeChangeHandler(this), true)
            }
            if (postCodeData == null) {
                val observer = PlaceholderValueObserver(this)
                postCodeData = observer
                viewModel.postcode.observe(this, observer)
            }
            setVisibleAnimated(contentBinding.postCode)
        } else {
            contentBinding.postCode.visibility = View.GONE
        }

        if (settings.featureFlags.chatEnabled && !accountViewState) {
            contentBinding.location.setDebouncedClickListener(null) {
                // The current location name, or null when none is set, is passed to the search
                // screen. Request code 213 brings the chosen place back to onActivityResult.
                val location = SearchLocationActivity.Configuration(viewModel.location.value?.name)
                val i = Intent(this, SearchLocationActivity::class.java)
                i.putExtra("arg.searchlocation.configuration", location)
                startActivityForResult(i, 213)
            }
            if (locationData == null) {
                val observer = LocationObserver(this)
                locationData = observer
                viewModel.location.observe(this, observer)
            }
            setVisibleAnimated(contentBinding.location)
        } else {
            contentBinding.location.visibility = View.GONE
        }

        // This runs after all rows are configured, so the fixed row group matches the same
        // accountViewState.
        if (!accountViewState) {
            hideLoadingViews()
        } else {
            showSecondaryViews()
        }
    }

    /**
     * onTick shows the loading bar, and onCancel hides it. canRun is false while the bar is
     * already on screen, so onTick does not animate it in a second time. The lambdas only touch
     * the view when invoked, so creating them before the content view is set is fine.
     */
    val loadingController = Debouncer(onTick = {
        setVisibleAnimated(mpb_aa_loading)
    }, onCancel = {
        mpb_aa_loading.visibility = View.GONE
    }, canRun = {
        !mpb_aa_loading.isShown
    })

    /**
     * Only the seven editable profile rows are toggled. Navigation rows such as membership or
     * terms keep their state.
     */
    open fun setItemsEnabled(enabled: Boolean) {
        contentBinding.defaultUsername.isEnabled = enabled
        contentBinding.email.isEnabled = enabled
        contentBinding.dateOfBirth.isEnabled = enabled
        contentBinding.gender.isEnabled = enabled
        contentBinding.location.isEnabled = enabled
        contentBinding.postCode.isEnabled = enabled
        contentBinding.countryOfResidence.isEnabled = enabled
    }

    /**
     * The result is always RESULT_OK. ACCOUNT_USER_NAME is added only when the session is not
     * offline, and its value comes from viewModel.email. The toolbar's navigation button also ends
     * up here.
     */
    override fun finish() {
        val res = Intent()
        if (!viewModel.sessionManager.isOffline()) {
            res.putExtra("ACCOUNT_USER_NAME", viewModel.email.value)
        }
        setResult(Activity.RESULT_OK, res)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // If the extra is missing, an empty string is stored instead of null.
                    viewModel.usernameData.value = data?.getStringExtra("ARG_EMAIL") ?: ""
                }
            }
            213 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val model = viewModel
                    val place = data?.getParcelableExtra<Place2>("LOCATION_DATA")
                    // A missing place gives a null location. That null still counts as a change if
                    // a location is currently stored, and it is then sent as a null domain model.
                    val location = place?.toLocationModel()
                    // Only a changed location is stored and sent to the server
                    if (model.locationData.value != location) {
                        // The old value is kept so LocationUpdateErrorHandler can restore it if
                        // the update fails. The new value is stored before the request, so the UI
                        // updates at once.
                        val previousLocation = model.locationData.value
                        model.locationData.value = location
                        // The request runs on the model's io scheduler. LocationRequestConsumer
                        // runs on subscribe, the first handler gets errors, and
                        // LocationResetAction is the second handler.
                        val disposable = model.userRepository.updateSettings(model.usernameData.value, location?.toDomainModel())
                                .subscribeOn(model.scheduler.io())
                                .doOnSubscribe(LocationRequestConsumer(model))
                                .subscribeBy(LocationUpdateErrorHandler(model, previousLocation), LocationResetAction(model))
                        // The subscription is added to the model's disposables, so it is tied to
                        // the model and not to this activity.
                        model.disposables.add(disposable)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        if (!backPressBlocked) {
            // The base back handling runs only while backPressBlocked is false.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        accountBinding = ScreenBinding.inflate(layoutInflater)
        // ContentBinding binds to the root of accountBinding, so both bindings refer to views in a
        // single hierarchy. It must come after inflate.
        contentBinding = ContentBinding.bind(accountBinding.root)
        val root = accountBinding.root

        setContentView(root)
        accountBinding.toolbar.setNavigationOnClickListener { finish() }

        // Unlike the optional rows, this handler is set here no matter what the settings say.
        // bindAccountState only decides whether the row is visible.
        contentBinding.gender.setDebouncedClickListener {
            // This list order sets both the label order and the index given to the listener.
            val availableValues = listOf(
                    Gender.MALE,
                    Gender.FEMALE,
                    Gender.OTHER,
                    Gender.RATHER_NOT_SAY
            )

            val labels = availableValues.map {
                when (it) {
                    Gender.MALE -> R.string.gender_male
                    Gender.FEMALE -> R.string.gender_female
                    Gender.OTHER -> R.string.gender_other
                    Gender.RATHER_NOT_SAY -> R.string.gender_unspecified
                }.let(::getString)
            }

            // indexOf returns -1 when no gender is stored, so no item is preselected. Example: a
            // stored Gender.OTHER gives index 2.
            val select = availableValues.indexOf(viewModel.name.value)
            AlertDialog.AlertDialogBuilder(this).apply {
                dialogType = 1
                setItems(labels)
                // The listener gets the same list so it can turn the chosen index back into a
                // Gender.
                setSingleChoiceItems(select, CategorySelectListener(this@AccountBaseActivity, availableValues))
                show()
            }
        }

        accountBinding.terms.setDebouncedClickListener {
            startActivity(Intent(this, AccountTermsAndConditionsActivity::class.java))
        }

        accountBinding.secondItem.setDebouncedClickListener {
            startActivity(Intent(this, AccountFaqsActivity::class.java))
        }

        accountBinding.fifthItem.setDebouncedClickListener {
            val configuration = SendMessageActivity.Configuration.FeedbackConfiguration
            startActivity(
                    Intent(this, SendMessageActivity::class.java)
                            .putExtra("arg.sendmessage.configuration", configuration)
            )
        }

        accountBinding.fourthItem.setDebouncedClickListener {
            // Opens the privacy policy through an implicit action string passed through
            // withPackage(this), not through an explicit class.
            startActivity(Intent("action.launch.privacypolicy").withPackage(this))
        }

        accountBinding.tenthItem.setDebouncedClickListener {
            AlertDialog.AlertDialogBuilder(this).apply {
                dialogType = 1
                setTitle(R.string.account_label_logout_dialog_title)
                setMessage(R.string.account_label_logout_dialog_message)
                setPositiveButton(R.string.account_label_logout_dialog_positive_action)
                setButtonColor(R.color.colorAccent)
                // ToolbarLoadingAction runs only when the user confirms. Cancel just closes the
                // dialog.
                onPositive = ToolbarLoadingAction(this@AccountBaseActivity)
            }.setNegativeButton(R.string.account_label_logout_dialog_negative_action).apply {
                setButtonTextColor(R.color.primaryTextColor)
                show()
            }
        }

        accountBinding.thirdItem.setDebouncedClickListener {
            startActivity(Intent(this, ImportantInformationActivity::class.java))
        }

        accountBinding.seventhItem.setDebouncedClickListener {
            // The configuration passes the fields of R$string, shows licenses only, and maps each
            // listed library id to the same id with an x prefix.
            val libConfig = LibrariesConfig().apply {
                fields = com.cydador.android.`R$string`::class.java.fields.filterDefineFields()
                showLicense = true
                showVersion = false
                showAuthor = false
                showDescription = false
                showLinks = false
                libraryReplacements["com_squareup_retrofit2__adapter_rxjava2"] = "xcom_squareup_retrofit2__adapter_rxjava2"
                libraryReplacements["com_crashlytics_sdk_android__answers"] = "xcom_crashlytics_sdk_android__answers"
                libraryReplacements["com_crashlytics_sdk_android__crashlytics"] = "xcom_crashlytics_sdk_android__crashlytics"
                libraryReplacements["com_crashlytics_sdk_android__crashlytics_core"] = "xcom_crashlytics_sdk_android__crashlytics_core"
                libraryReplacements["com_google_zxing__core"] = "xcom_google_zxing__core"
                libraryReplacements["com_google_auto_value__auto_value_annotations"] = "xcom_google_auto_value__auto_value_annotations"
                libraryReplacements["com_crashlytics_sdk_android__beta"] = "xcom_crashlytics_sdk_android__beta"
                libraryReplacements["io_fabric_sdk_android__fabric"] = "xio_fabric_sdk_android__fabric"
                libraryReplacements["net_sf_biweekly__biweekly"] = "xnet_sf_biweekly__biweekly"
                libraryReplacements["commons_cli__commons_cli"] = "xcommons_cli__commons_cli"
                libraryReplacements["com_airbnb_android__epoxy_paging"] = "xcom_airbnb_android__epoxy_paging"
                libraryReplacements["com_airbnb_android__epoxy"] = "xcom_airbnb_android__epoxy"
                libraryReplacements["com_airbnb_android__epoxy_annotations"] = "xcom_airbnb_android__epoxy_annotations"
                libraryReplacements["org_threeten__threetenbp"] = "xorg_threeten__threetenbp"
                libraryReplacements["com_squareup_retrofit2__converter_gson"] = "xcom_squareup_retrofit2__converter_gson"
                libraryReplacements["com_google_code_findbugs__jsr305"] = "xcom_google_code_findbugs__jsr305"
                libraryReplacements["com_google_code_gson__gson"] = "xcom_google_code_gson__gson"
                libraryReplacements["com_giphy_sdk__core"] = "xcom_giphy_sdk__core"
                libraryReplacements["com_squareup_okhttp3__logging_interceptor"] = "xcom_squareup_okhttp3__logging_interceptor"
                libraryReplacements["com_squareup_okio__okio"] = "xcom_squareup_okio__okio"
                libraryReplacements["com_squareup_retrofit2__retrofit"] = "xcom_squareup_retrofit2__retrofit"
                title = getString(R.string.account_label_third_party_libraries)
            }

            val activityClass = libConfig.activityClass
            // An empty field list only logs a warning, and the screen is still launched.
            if (libConfig.fields.isEmpty()) {
                Log.w("AboutLibraries", "Have you missed to call withFields(R.string.class.getFields())? - autoDetect won't work - https://github.com/mikepenz/AboutLibraries/wiki/HOWTO:-Fragment")
            }
            val libIntent = Intent(this, activityClass)
            // The whole configuration goes in the "data" extra. The title is added only when it is
            // non-null.
            libIntent.putExtra("data", libConfig)
            val libTitle = libConfig.title
            if (libTitle != null) {
                libIntent.putExtra("ABOUT_LIBRARIES_TITLE", libTitle)
            }
            libIntent.putExtra("ABOUT_LIBRARIES_EDGE_TO_EDGE", false)
            // FLAG_ACTIVITY_NEW_TASK is added to this intent.
            libIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(libIntent)
        }

        accountBinding.ninthItem.setDebouncedClickListener {
            // The onboarding screen is given a Receipt built with AuthAction.LOG_IN.
            val configuration = Receipt(AuthAction.LOG_IN)
            startActivity(Intent("action.launch.onboarding").withPackage(this)
                    .putExtra("arg.onboarding.configuration", configuration))
        }

        viewModel.emailVerification.observe(this, EmailStateObserver(this))

        // The override ignores frameInfo and builds a new palette_red SRC_ATOP filter on every
        // call.
        accountBinding.tenthItem.loadingAnimationColorFilter = object : u3.d_2<ColorFilter> {
            override fun a(frameInfo: LottieFrameInfo<ColorFilter>?): ColorFilter =
                PorterDuffColorFilter(ContextCompat.getColor(this@AccountBaseActivity, R.color.palette_red), PorterDuff.Mode.SRC_ATOP)
        }

        // assets.list("") lists the names at the asset root. thirdItem is shown only when the file
        // is there. A null list counts as no match and leaves the row's layout visibility
        // unchanged.
        if (resources.assets.list("")?.contains("important_information.html") == true) {
            setVisibleAnimated(accountBinding.thirdItem)
        }

        // The version row is filled from the literal name and number passed to the format string.
        accountBinding.eighthItem.value = getString(R.string.account_label_version_format, "1.7.0", 600092)

        // These observers are registered once per onCreate, with no null guard, unlike the ones in
        // bindAccountState.
        viewModel.userLoad.observe(this, ErrorStateObserver(this))
        viewModel.email.observe(this, BlankableValueObserver(this))
        viewModel.username.observe(this, EmailObserver(this))
        viewModel.phone.observe(this, VisibleValueObserver(this))
        viewModel.showDialog.observe(this, VisibilityObserver(this))
        viewModel.profileEdit.observe(this, UserNameUpdateObserver(this))
        viewModel.emailChange.observe(this, GenderUpdateObserver(this))
        viewModel.phoneChange.observe(this, LocationUpdateObserver(this))
        viewModel.delete.observe(this, DeleteStateObserver(this))
        viewModel.usernameUpdate.observe(this, UsernameUpdateObserver(this))
    }
}
