/*
 * Shows a full-screen blocking screen while the device has no connectivity, with a dialog that
 * cannot be cancelled and lets the user open wireless settings or dismiss the prompt. onCreate
 * builds the view binding by hand, pads the root by the system bar insets and shows the dialog. It
 * then subscribes to ConnectivityMonitor.connectivity and hands only true values to
 * NoNetworkResultHandler. onDestroy releases that subscription and the dialog. NoNetworkContract
 * skips launching the screen when the last known connectivity value is already true.
 */
package com.cydador.android.core.ui.features.nonetwork

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ChildViews
import app.compat.ColorResources
import app.component.AppComponent
import app.component.ComponentProvider
import app.dialogs.PromptDialog
import app.disposables.DisposableManager
import app.feedback.Logger
import app.inject.Checks
import app.nonetwork.DismissNoNetworkDialog
import app.nonetwork.NoNetworkResultHandler
import app.nonetwork.OpenWirelessSettingsListener
import app.picker.ConnectivityMonitor
import app.result.BlockingResultContract
import app.schedulers.SchedulerProvider
import app.ui.bindings.ActivityNoNetworkBinding
import app.ui2.SystemBars
import app.ui2.ViewUtils
import app.views.WindowFitting
import rxjava.ext.subscribeObservableBy
import com.vitastudent.my.R

public class NoNetworkActivity : Activity() {

    var binding: ActivityNoNetworkBinding? = null
    private var schedulerProvider: SchedulerProvider? = null
    private val disposables = DisposableManager()
    private var dialog: PromptDialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // content is laid out behind the system bars; the insets are applied as padding below
        WindowFitting.setDecorFitsSystemWindows(window, false)

        // Clears the shared launchRequested flag on ConnectivityMonitor when this screen is
        // created.
        ConnectivityMonitor.launchRequested = false

        val applicationContext = applicationContext
        // schedulerProvider is assigned only when the application context supplies a component,
        // and the subscription below dereferences it with !!, so the application context must
        // implement ComponentProvider.
        val coreComponent = if (applicationContext is ComponentProvider) {
            applicationContext.provideComponent()
        } else {
            Logger.w("Components not injected as applicationContext does not implement CoreComponentProvider")
            null
        }

        coreComponent?.let {
            Checks.checkBuilderRequirement(it, AppComponent::class.java)
            schedulerProvider = SchedulerProvider()
        }

        // The binding is built by hand. missingId always holds the ID being looked up: if prompt
        // is absent the error names prompt, and if prompt exists but title is absent it names
        // title.
        val view = layoutInflater.inflate(R.layout.activity_no_network, null, false)
        var missingId = R.id.prompt
        val prompt = ChildViews.findChildViewById<TextView>(view, R.id.prompt)
        if (prompt != null) {
            missingId = R.id.title
            val title = ChildViews.findChildViewById<TextView>(view, R.id.title)
            if (title != null) {
                // The layout's root must be a ConstraintLayout, otherwise this cast throws
                // ClassCastException.
                val binding = ActivityNoNetworkBinding(view as ConstraintLayout, prompt, title)
                this.binding = binding
                setContentView(binding.root)

                SystemBars.setStatusBarColor(this, R.color.no_network_background)
                SystemBars.setNavigationBarColor(this, ColorResources.getColor(this, R.color.no_network_background))

                ViewUtils.doOnApplyWindowInsets(binding.root) { insetView, insets, _ ->
                    // 7 selects the system bar insets
                    val bars = insets.getInsets(7)
                    // Only top and bottom padding are applied because the window draws behind the
                    // bars. For example, a 24 px status bar and a 48 px navigation bar give
                    // padding (0, 24, 0, 48).
                    insetView.setPadding(0, bars.top, 0, bars.bottom)
                }

                val builder = PromptDialog.Builder(this)
                builder.title(R.string.core_no_network_dialog_title)
                builder.content(R.string.core_no_network_dialog_content)
                builder.positiveText(R.string.core_ok)
                builder.onPositiveCallback = OpenWirelessSettingsListener(this)
                builder.positiveColorRes(R.color.colorPrimary)
                val negativeBuilder = builder.negativeText(R.string.core_confirm_no)
                negativeBuilder.negativeColorRes(R.color.colorPrimary)
                // With cancelable and canceledOnTouchOutside both false, the dialog closes only
                // through its two button callbacks.
                negativeBuilder.cancelable = false
                negativeBuilder.canceledOnTouchOutside = false
                negativeBuilder.onNegativeCallback = DismissNoNetworkDialog(this)
                dialog = negativeBuilder.show()

                // The subscription is registered with disposables so onDestroy can end it. The
                // filter drops false emissions, so NoNetworkResultHandler runs only when
                // connectivity reports true.
                disposables.add(ConnectivityMonitor.connectivity
                        .observeOn(schedulerProvider!!.io())
                        .observeOn(schedulerProvider!!.ui())
                        .filter { it }
                        .subscribeObservableBy(onNext = NoNetworkResultHandler(this)))
                // Returning here skips the missing-view exception below.
                return
            }
        }
        // getResourceName gives the fully qualified name, for example "package:id/title", for the
        // error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing first stops connectivity callbacks from reaching a destroyed activity, and
        // dismissing the dialog avoids leaking its window.
        disposables.dispose()
        dialog?.dismiss()
    }

    /**
     * Leaving super uncalled keeps the back key from finishing the screen.
     */
    override fun onBackPressed() {
        // disallow back
    }

    public class NoNetworkContract : BlockingResultContract<Unit, Unit>() {

        /**
         * The result code and data are ignored, and every result maps to Unit.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) = Unit

        override fun createIntent(context: Context, input: Unit): Intent = NoNetworkActivity.createIntent(context)

        /**
         * The comparison with true treats a subject that has no value yet as offline, so the
         * activity is launched. Only a known true value returns an immediate result.
         */
        override fun getSynchronousResult(context: Context, input: Unit) =
                if (ConnectivityMonitor.connectivitySubject.value == true) BlockingResultContract.ImmediateResult(Unit) else null
    }

    public companion object {
        /**
         * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance in the task to the front
         * instead of stacking a second one.
         */
        public fun createIntent(context: Context): Intent = Intent(context, NoNetworkActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }

}
