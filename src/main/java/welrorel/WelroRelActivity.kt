/*
 * Shows a problems grid, a signups list and an actions list, all driven by a MenuViewModel built
 * from the Setting passed in the launching intent. injectComponent must set the factory before the
 * lazy viewModel is first read. onCreate wires the three lists, then registers
 * WelroRelStateObserver on the state stream and ActionsObserver on the event stream. Those
 * observers call back into the public adapters, loadingHelper, hideSignups and buildActions.
 * Tapping an item opens FormActivity and finishes this screen, and activity results and permission
 * answers are passed on to QrCaptureLauncher.
 */
package welrorel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.ColorPalette
import app.component.AppComponent
import app.feedback.BaseActivity
import app.feedback.Debouncer
import app.listing.PostDestination
import reactive.SourceSelector
import app.maintenance.qr.QrCaptureLauncher
import persona.PersonaRepository
import app.model6.Setting
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.recycler.SpacingDecoration
import app.sync2.ItemQuery
import app.ui2.setMargins
import app.ui2.show
import com.cydador.android.features.maintenance.welrorel.WelroRelAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.cydador.android.features.maintenance.form.FormActivity
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import ui.clicks.setDebouncedClickListener

abstract class WelroRelActivity : BaseActivity() {
    /**
     * Assigned only in injectComponent, and reading viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: MenuViewModel.Factory

    /**
     * Created in onCreate, and the result and permission forwarders at the end of the class rely
     * on it already existing.
     */
    lateinit var resultHandler: QrCaptureLauncher

    /**
     * Resolved through the activity's ViewModelStore on first access, so both observers and the
     * dialog callbacks share one MenuViewModel instance.
     */
    val viewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(MenuViewModel::class.java)
    }

    /**
     * Parsed from the intent on first use, and the cast throws if the extra is absent or has
     * another type.
     */
    val setting by lazy {
        (this.intent.getParcelableExtra("arg.actioncenter.configuration") as Setting)
    }

    /**
     * The id passed to a tapped item is handed to openForm as the link of the form to open.
     */
    val problemsAdapter = WelroRelAdapter(
        itemType = WelroRelAdapter.ItemType.PROBLEMS,
        onItemClick = { questionId ->
            openForm(this, questionId)
        }
    )

    val signupsAdapter = WelroRelAdapter(
        itemType = WelroRelAdapter.ItemType.SIGNUP,
        onItemClick = { questionId ->
            openForm(this, questionId)
        }
    )

    /**
     * onTick shows both progress bars and onCancel hides them. WelroRelStateObserver calls
     * setActive for Loading and cancel for every other state.
     */
    val loadingHelper = Debouncer(
        delayMillis = 200,
        onTick = ::showLoadingDialog,
        onCancel = {
            hideLoadingDialog()
        },
        canRun = {
            !findViewById<MaterialProgressBar>(R.id.mpb_aac_problems_loading).isShown ||
                    !findViewById<MaterialProgressBar>(R.id.mpb_aac_signups_loading).isShown
        }
    )

    // The view model factory is built from the app component's dependencies and the configuration.
    override fun injectComponent(appComponent: AppComponent) {
        // This reads setting, so the intent extra must be present here, and a null key or value is
        // passed on as an empty string.
        viewModelFactory = MenuViewModel.Factory(
            appComponent.downloader,
            PersonaRepository(),
            ItemQuery(appComponent.database, 1),
            SourceSelector(appComponent.database, 1),
            SourceSelector(appComponent.database, 0),
            CydadorLookup(appComponent.connectivityMonitor),
            CydadorFetcher(appComponent.connectivityMonitor),
            appComponent.questionRepository,
            setting.key.orEmpty(),
            setting.value.orEmpty()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_action_centre)

        // Keeps the close button below the top system window inset.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<ConstraintLayout>(R.id.action_centre_container)) { _, insets ->
            findViewById<AppCompatImageButton>(R.id.ib_aac_close).setMargins(
                top = insets.systemWindowInsetTop
            )
            // Returning consumed insets keeps child views from applying the top inset again, so
            // only the close button's margin accounts for it.
            insets.consumeSystemWindowInsets()
        }

        // Every QR action click, activity result and permission answer goes through this launcher.
        resultHandler = QrCaptureLauncher(this, null)

        findViewById<AppCompatImageButton>(R.id.ib_aac_close).setDebouncedClickListener {
            finish()
        }

        val problemsLayoutManager = GridLayoutManager(this, 3)
        val signupsAdapterLayoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.rv_aac_problems).apply {
            layoutManager = problemsLayoutManager
            isNestedScrollingEnabled = false
            adapter = problemsAdapter
        }

        findViewById<RecyclerView>(R.id.rv_aac_signups).apply {
            layoutManager = signupsAdapterLayoutManager
            addItemDecoration(SpacingDecoration(bottom = R.dimen.signup_spacing))
            adapter = signupsAdapter
        }

        // With setting.enabled, only the problems list remains. WelroRelStateObserver also
        // keeps signups hidden for this flag.
        if (setting.enabled) {
            findViewById<RecyclerView>(R.id.rv_aac_actions).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_aac_signups).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_aac_title).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv_aac_signups).visibility = View.GONE
            findViewById<MaterialProgressBar>(R.id.mpb_aac_signups_loading).visibility = View.GONE
        }

        // state drives loading, error dialogs and list contents. event drives the actions list and
        // also supplies the palette that WelroRelStateObserver reads.
        viewModel.state.observe(this, WelroRelStateObserver(this))
        viewModel.event.observe(this, ActionsObserver(this))
    }

    /**
     * Open so subclasses can add entries. The base list holds one QR-scan action whatever data
     * contains, and its click starts a permission check through the launcher.
     */
    open fun buildActions(data: MenuViewModel.MenuInfo): List<MenuAction> {
        val actions = mutableListOf<MenuAction>().apply {
            add(
                MenuAction(
                    iconRes = R.drawable.ic_qr_code,
                    titleRes = R.string.feature_maintenance_scan_qr,
                    onClick = {
                        resultHandler.permissionRequester.checkAndRequest()
                    }
                )
            )
        }

        return actions
    }

    private fun showLoadingDialog() {
        findViewById<MaterialProgressBar>(R.id.mpb_aac_problems_loading).show()
        findViewById<MaterialProgressBar>(R.id.mpb_aac_signups_loading).show()
    }

    /**
     * GONE rather than INVISIBLE, so the bars give up their layout space once loading ends.
     */
    private fun hideLoadingDialog() {
        findViewById<MaterialProgressBar>(R.id.mpb_aac_problems_loading).visibility = View.GONE
        findViewById<MaterialProgressBar>(R.id.mpb_aac_signups_loading).visibility = View.GONE
    }

    /**
     * Called by WelroRelStateObserver when setting.enabled is on, when there are no hidden items,
     * or for the empty state.
     */
    fun hideSignups() {
        findViewById<RecyclerView>(R.id.rv_aac_signups).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.tv_aac_signups).visibility = View.GONE
    }

    companion object {
        /**
         * Starts FormActivity with a PostDestination for linkUrl and a cydador id, then finishes
         * this activity so going back does not return here.
         */
        fun openForm(activity: WelroRelActivity, linkUrl: String) {
            val redirectionLink = PostDestination(
                url = linkUrl,
                imageUrl = null
            )

            val cydadorId = activity.setting.key

            activity.startActivity(Intent(activity, FormActivity::class.java).apply {
                putExtra("redirection_link", redirectionLink)
                // Without a configured id, the second to last path segment of the link is used.
                putExtra(
                    "cydador_id", cydadorId
                        ?: Uri.parse(linkUrl).let {
                            // For a link whose path is /forms/abc123/view, the segments are forms,
                            // abc123 and view, so abc123 is sent.
                            it.pathSegments[it.pathSegments.size - 2]
                        }
                )
            })

            activity.finish()
        }

        /**
         * description is a string resource id. Both buttons take the palette colour, retry reloads
         * the menu through RetryClickListener, and cancel finishes the activity through
         * CancelClickListener.
         */
        fun showErrorDialog(
            activity: WelroRelActivity,
            description: Int,
            paletteId: ColorPalette
        ) {
            MaterialDialog.Builder(activity)
                .content(activity.getText(description))
                .positiveText(R.string.feature_maintenance_retry)
                .negativeText(R.string.feature_maintenance_cancel)
                .onPositive(RetryClickListener(activity))
                .onNegative(CancelClickListener(activity))
                .positiveColorRes(paletteId.colorRes())
                .negativeColorRes(paletteId.colorRes())
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on after the super call so QR capture results reach the launcher.
        resultHandler.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission answers go to the same requester that the QR action used to start the
        // request.
        resultHandler.permissionRequester.handleResult(requestCode, grantResults)
    }
}
