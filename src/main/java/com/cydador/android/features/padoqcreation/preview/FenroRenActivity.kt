/*
 * Previews a cydador, passed in as a Question, before it is created. Each section is fed by a view
 * model LiveData through its own observer, and interests and required info are shown as lists.
 * Tapping an edit icon snapshots the current cydador with buildCydador and starts that section's
 * edit screen for a result. An OK result hands the whole cydador back through applyCydador. The
 * create button passes the agreement checkbox state to createCydador, and results and errors come
 * back as view model events. Both the view model factory and the preview depend on the
 * FenroRenConfiguration extra being present in the intent.
 */
package com.cydador.android.features.padoqcreation.preview

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarRepository
import app.component.AppComponent
import app.edit.base.ProgressEditActivity
import app.feedback.BaseActivity
import app.feedback.Debouncer
import app.links.LinkConfig
import app.links.LinkHost
import app.persona.PersonaRepository
import app.quiz.Question
import app.sync2.DatabaseHolder
import clock.Clock
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.checkbox.CheckBoxWithTitleAndSubtitle
import com.cydador.android.features.padoqcreation.preview.edit.details.EditCydadorDetailsActivity
import com.cydador.android.features.padoqcreation.preview.edit.maininfo.EditCydadorMainInfoActivity
import com.cydador.android.features.padoqcreation.preview.edit.privacy.EditCydadorPrivacyActivity
import com.cydador.android.features.padoqcreation.preview.edit.requiredinfo.EditCydadorRequiredInfoActivity
import com.vitastudent.my.R
import fenroren.AvatarObserver
import fenroren.BackgroundImageObserver
import fenroren.CreateCydadorResultObserver
import fenroren.DescriptionObserver
import fenroren.LocationObserver
import fenroren.MinimumAgeObserver
import fenroren.NameObserver
import fenroren.PreviewAdapterListObserver
import fenroren.PrivacyLevelObserver
import fenroren.PrivacyRequestObserver
import fenroren.RequiredInfoObserver
import fenroren.SettingsVisibilityObserver
import fenroren.ThemeObserver
import fenroren.UriEventObserver
import ui.preview.DetailsPreviewAdapter
import ui.preview.GroupingPreviewAdapter
import java.util.Objects

/**
 * The preview before creation: shows the cydador that the wizard built, opens one edit screen per
 * section (each hands the edited cydador back), and creates the cydador once the acceptance is
 * checked.
 */
class FenroRenActivity : BaseActivity() {

    /**
     * This is assigned in injectComponent, and the lazy viewModel reads it on first access.
     */
    lateinit var viewModelFactory: FenroRenViewModel.FenroRenViewModelFactory

    /**
     * Read lazily from the intent; if the extra is missing, the `!!` throws on first access.
     * injectComponent already reads configuration.cydador, so the extra must be present before
     * injection.
     */
    val configuration: FenroRenConfiguration by lazy {
        intent.getParcelableExtra<FenroRenConfiguration>(EXTRA_CONFIGURATION)!!
    }

    val viewModel: FenroRenViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(FenroRenViewModel::class.java)
    }

    /**
     * These adapters are created with the activity and attached to their RecyclerViews in
     * onCreate; the list observers feed them.
     */
    val interestsAdapter = GroupingPreviewAdapter()
    val requiredInfoAdapter = DetailsPreviewAdapter()

    /**
     * The progress indicator is shown on tick and hidden on cancel. canRun is true only while no
     * progress is already showing, so a tick never stacks a second indicator.
     */
    val loadingState = Debouncer(
        onTick = { setProgressVisible(true) },
        onCancel = { setProgressVisible(false) },
        canRun = { !isProgressShowing }
    )

    /**
     * The map allows null values, but getOrPut calls findViewById again whenever the stored value
     * is null. So only views that were found stay cached.
     */
    private val viewCache = HashMap<Int, View?>()

    fun findCachedViewById(id: Int): View? =
        viewCache.getOrPut(id) { findViewById(id) }

    /**
     * The message is shown as a snackbar, with null passed as the second argument.
     */
    fun showErrorBanner(message: String) {
        showSnackbar(message, null)
    }

    /**
     * Each component getter's result is checked with requireNonNull. A null throws a
     * NullPointerException carrying the given message before the factory is built.
     */
    override fun injectComponent(component: AppComponent) {
        val storageApi = component.getDatabase()
        Objects.requireNonNull(storageApi, "Cannot return null from a non-@Nullable component method")
        val errorHandler = component.getDownloader()
        Objects.requireNonNull(errorHandler, "Cannot return null from a non-@Nullable component method")
        val accountSource = component.getWorkManager()
        Objects.requireNonNull(accountSource, "Cannot return null from a non-@Nullable component method")
        val deepLinks = component.getDeepLinksInteractor()
        Objects.requireNonNull(deepLinks, "Cannot return null from a non-@Nullable component method")
        // The factory receives configuration.cydador here, which forces the lazy configuration
        // read during injection.
        viewModelFactory = FenroRenViewModel.FenroRenViewModelFactory(
            LinkHost(this, 0),
            PersonaRepository(),
            errorHandler,
            deepLinks,
            DatabaseHolder(storageApi),
            configuration.cydador,
            AvatarRepository(LinkConfig(), Clock(accountSource)),
            accountSource
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cydador_preview)
        (findCachedViewById(R.id.toolbar_app) as Toolbar).setNavigationOnClickListener { finish() }
        (findCachedViewById(R.id.rv_app_interests) as RecyclerView).apply {
            // Interests scroll horizontally; required info uses the default vertical layout below.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = interestsAdapter
        }
        (findCachedViewById(R.id.rv_app_required_info) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = requiredInfoAdapter
        }
        (findCachedViewById(R.id.iv_app_edit_main_info) as ImageView).setOnClickListener {
            startEdit(EditCydadorMainInfoActivity::class.java, REQUEST_EDIT_MAIN_INFO)
        }
        (findCachedViewById(R.id.iv_app_edit_details) as ImageView).setOnClickListener {
            startEdit(EditCydadorDetailsActivity::class.java, REQUEST_EDIT_DETAILS)
        }
        (findCachedViewById(R.id.iv_app_edit_privacy) as ImageView).setOnClickListener {
            startEdit(EditCydadorPrivacyActivity::class.java, REQUEST_EDIT_PRIVACY)
        }
        (findCachedViewById(R.id.iv_app_edit_required_info) as ImageView).setOnClickListener {
            startEdit(EditCydadorRequiredInfoActivity::class.java, REQUEST_EDIT_REQUIRED_INFO)
        }
        (findCachedViewById(R.id.tv_app_terms) as TextView).setOnClickListener { viewModel.loadTermsUri() }
        (findCachedViewById(R.id.btn_app_create_cydador) as PaletteSolidGradientButton).setOnClickListener {
            // Only the checkbox's current state is passed; createCydador decides what happens when
            // it is unchecked.
            viewModel.createCydador((findCachedViewById(R.id.app_cb_agreement) as CheckBoxWithTitleAndSubtitle).isChecked)
        }

        // Each section has its own LiveData and observer, so a section re-renders only when its
        // value changes; events and termsUri carry one-off results.
        viewModel.colorPalette.observe(this, ThemeObserver(this))
        viewModel.settingsChannel.observe(this, SettingsVisibilityObserver(this))
        viewModel.name.observe(this, NameObserver(this))
        viewModel.imageUrl.observe(this, AvatarObserver(this))
        viewModel.body.observe(this, BackgroundImageObserver(this))
        viewModel.subtitle.observe(this, DescriptionObserver(this))
        viewModel.locationPalette.observe(this, LocationObserver(this))
        viewModel.order.observe(this, MinimumAgeObserver(this))
        viewModel.featured.observe(this, PrivacyLevelObserver(this))
        viewModel.kind.observe(this, PrivacyRequestObserver(this))
        viewModel.keywordsView.observe(this, PreviewAdapterListObserver(this))
        viewModel.questions.observe(this, RequiredInfoObserver(this))
        viewModel.events.observe(this, CreateCydadorResultObserver(this))
        viewModel.termsUri.observe(this, UriEventObserver(this))
    }

    /** Each edit screen starts from the cydador as the preview shows it now. */
    private fun startEdit(screen: Class<out ProgressEditActivity>, requestCode: Int) {
        // The extra carries a fresh buildCydador snapshot, so an edit screen sees any earlier
        // edits already applied to the preview.
        startActivityForResult(
            Intent(this, screen).putExtra(ProgressEditActivity.EXTRA_CYDADOR_PROGRESS, viewModel.buildCydador()),
            requestCode
        )
    }

    /** A saved edit hands the whole cydador back; a cancelled one leaves the preview as it was. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code is not checked: an OK result from any edit screen that carries a
        // Question replaces the previewed cydador through applyCydador.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            data?.getParcelableExtra<Question>(ProgressEditActivity.EXTRA_CYDADOR_PROGRESS)
                ?.let(viewModel::applyCydador)
        }
    }

    /** The cydador to preview and whether the create flow was started from the sign-up. */
    class FenroRenConfiguration(val cydador: Question, val source: Boolean) : Parcelable {
        /**
         * The write order (parcelable, then int) must match the read order in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(cydador, flags)
            // The Boolean is stored as an int: 1 for true and 0 for false.
            parcel.writeInt(if (source) 1 else 0)
        }

        /**
         * Returns 0 because no special contents, such as file descriptors, are written.
         */
        override fun describeContents() = 0

        override fun toString() = "\u2588\u2588"

        companion object CREATOR : Parcelable.Creator<FenroRenConfiguration> {
            /**
             * Any nonzero int reads back as true. A null cydador in the parcel makes the `!!`
             * throw.
             */
            override fun createFromParcel(parcel: Parcel): FenroRenConfiguration =
                FenroRenConfiguration(
                    parcel.readParcelable(Question::class.java.classLoader)!!,
                    parcel.readInt() != 0
                )

            /**
             * Builds an empty array of the given size for the Parcelable framework.
             */
            override fun newArray(size: Int): Array<FenroRenConfiguration?> = arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This key is both where the configuration extra is read in this activity and the key
         * callers must use when starting it.
         */
        const val EXTRA_CONFIGURATION = "arg.padoqpreviewaction.configuration"
        const val defaultRequestCode = 0
        /**
         * The four edit request codes are distinct values, 1 to 4, one per edit screen.
         */
        const val REQUEST_EDIT_MAIN_INFO = 1
        const val REQUEST_EDIT_DETAILS = 2
        const val REQUEST_EDIT_PRIVACY = 3
        const val REQUEST_EDIT_REQUIRED_INFO = 4

        /** Creating needs the acceptance checked first. */
        fun showMissingAcceptanceError(activity: FenroRenActivity) {
            activity.showErrorBanner(activity.getString(R.string.feature_padoqcreation_create_cydador_acceptance_missing))
        }
    }
}
