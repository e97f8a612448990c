package app.feedback

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleRegistry
import app.category.ColorPalette
import app.component.AppComponent
import app.component.ComponentProvider
import app.picker.ConnectivityMonitor
import app.ui2.SystemBars
import com.cydador.android.core.ui.features.nonetwork.NoNetworkActivity
import com.vitastudent.my.R

/**
 * Base activity with a progress dialog, dialog helpers and component injection.
 */
public abstract class BaseActivity : base.FragmentHost() {

    /**
     * Public and nullable: setting it to null makes the next getLifecycle call create a fresh
     * registry.
     */
    public var lifecycleRegistry: LifecycleRegistry? = null

    public val disposables: fx.b_2 = fx.b_2(0)
    /**
     * Created on first access and bound to this activity; isProgressShowing, hideProgress and
     * onDestroy all trigger that creation.
     */
    public val progressDialog: ProgressDialog by lazy { ProgressDialog(this).apply { isIndeterminate = true; setCancelable(false) } }

    override fun getLifecycle(): LifecycleRegistry {
        // The registry is created on first request and the same instance is returned afterwards.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = LifecycleRegistry(this)
        }

        return lifecycleRegistry as LifecycleRegistry
    }

    public abstract fun injectComponent(coreComponent: AppComponent)

    /** The source with its subscription kept in disposables, which end with the activity. */
    public fun <T> bindToLifecycle(source: cx.p_2<T>): cx.p_2<T> =
        rx.g_2<T>(source, ix.f_2<io.reactivex.disposables.Disposable> { disposables.b(it) }, kx.a_2.c)

    public open fun onAfterResume() {
    }

    /** Convenience and query for the Progress Dialog managed by this activity. */
    public val isProgressShowing: Boolean
        get() = progressDialog.isShowing

    /** Activates or deactivates the visibility of the progress dialogue subsequently managed by this activity. */
    public fun setProgressVisible(showProgress: Boolean = true) {
        // The default argument means a bare call shows the dialog.
        if (showProgress) showProgress() else hideProgress()
    }

    /**
     * Presents a dialog using the specified parameters.
     *
     * @param titleRes Reference for the dialogue's title resource.
     * @param messageRes Reference for the dialogue's message resource.
     * @param positiveLabelRes Reference to the positive button label resource.
     * @param negativeLabelRes Reference to the negative button label resource.
     * @param onConfirm Action run when the positive button is pressed.
     * @param appColor Colour of the positive button.
     * @param onCancel Action run when the negative button is pressed.
     * @param cancelable Optional indication of whether this dialogue may be dismissed.
     */
    public fun showConfirmDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveLabelRes: Int,
        @StringRes negativeLabelRes: Int,
        onConfirm: () -> Unit,
        appColor: ColorPalette = ColorPalette.DEFAULT,
        onCancel: () -> Unit = {},
        cancelable: Boolean = true
    ) {
        val title = getString(titleRes)
        val message = getString(messageRes)
        val positiveLabel: String = getString(positiveLabelRes)
        val negativeLabel = getString(negativeLabelRes)
        // The arguments are positional, so this order must match showOptionsDialog: color before
        // onConfirm, and negativeLabel after onCancel.
        showOptionsDialog(title, message, positiveLabel, appColor, onConfirm, onCancel, negativeLabel, cancelable)
    }

    /** The post details screen's name for showConfirmDialog. */
    fun showConfirmationDialog(@StringRes titleRes: Int, @StringRes messageRes: Int, @StringRes positiveLabelRes: Int,
                               @StringRes negativeLabelRes: Int, onConfirm: () -> Unit, appColor: ColorPalette = ColorPalette.DEFAULT) =
        showConfirmDialog(titleRes, messageRes, positiveLabelRes, negativeLabelRes, onConfirm, appColor)

    /**
     * Presents a snackbar with the given text.
     *
     * @param messageRes Reference to the text resource to be displayed.
     * @param colorRes Reference to an optional colour resource.
     */
    public fun showToastRes(@StringRes messageRes: Int, @ColorRes colorRes: Int? = null) {
        // A null colorRes passes null, so showSnackbar leaves c unset.
        showSnackbar(getString(messageRes), if (colorRes != null) b0.b_2.b(this, colorRes) else null)
    }

    /** As showToastRes, in the error colour. */
    public fun showErrorToast(@StringRes messageRes: Int) {
        showToastRes(messageRes, R.color.palette_red)
    }

    public fun showSnackbar(text: String, @ColorInt color: Int?) {
        val builder = bx.a_2.b_2(this)
        builder.e = text
        // a is always set from reaction_red; c is assigned only when a color is given.
        builder.a = b0.b_2.b(this, R.color.reaction_red)
        if (color != null) {
            builder.c = color
        }
        builder.a()
    }

    /**
     * Displays a dialog with specified parameters.
     *
     * @param messageRes Reference to the message resource within the dialogue.
     * @param iconRes Reference to an icon for the dialogue, if applicable.
     * @param appColor Colour of the positive button.
     */
    public fun showAlert(@StringRes messageRes: Int, @DrawableRes iconRes: Int? = null, appColor: ColorPalette = ColorPalette.DEFAULT) {
        val mensaje = getString(messageRes)
        d3.g_2.a_2(this).apply {
            q(R.color.primaryTextColor)
            d(mensaje)
            // Fixed to true here, while showOptionsDialog takes both A and B from cancelable.
            A = true
            B = true
            e(R.color.primaryTextColorLight)
            n(R.string.core_ok)
            m(appColor.colorRes())
            k(R.color.primaryTextColorLight)
            // p is called only when an icon is given.
            if (iconRes != null) {
                p(iconRes)
            }
            o()
        }
    }

    /**
     * Displays a cancelable dialog with the given message and an OK button.
     *
     * @param message Text shown in the dialogue.
     */
    public fun showMessageDialog(message: String) {
        d3.g_2.a_2(this).apply {
            n(R.string.core_ok)
            A = true
            B = true
            d(message)
            o()
        }
    }

    /**
     * Displays a dialog indicating the absence of internet access.
     *
     * @param closeActivityOnConfirmation Indication of whether this dialogue will trigger the completion of the activity when confirmation is received.
     */
    public fun showNoInternetDialog(closeActivityOnConfirmation: Boolean = false) {
        d3.g_2.a_2(this).apply {
            b(R.string.core_no_internet)
            n(R.string.core_ok)
            // u is set only when asked, so by default confirming leaves the activity open.
            if (closeActivityOnConfirmation) u = FinishOnClickListener(this@BaseActivity)
            o()
        }
    }

    public open fun showProgress() {
        // The guard means repeated calls never show the dialog twice.
        if (!progressDialog.isShowing) progressDialog.show()
    }

    public open fun hideProgress() {
        if (progressDialog.isShowing) progressDialog.dismiss()
    }

    @CallSuper override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = getApplicationContext()
        var coreComponent: AppComponent? = null
        if (application is ComponentProvider) {
            coreComponent = application.provideComponent()
        } else {
            // Without a ComponentProvider this only logs, and injectComponent is skipped, so
            // subclasses must cope with running uninjected.
            x00.a_2.a.g("Components not injected as applicationContext does not implement CoreComponentProvider")
        }

        if (coreComponent != null) injectComponent(coreComponent)
    }

    @CallSuper override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy property here creates the dialog if it was never used.
        progressDialog.dismiss()
    }

    @CallSuper override fun onPause() {
        // The keyboard is hidden before super.onPause, and disposables are cleared after it.
        SystemBars.hideKeyboard(this)
        super.onPause()
        disposables.d()
    }

    @CallSuper override fun onResume() {
        super.onResume()
        // This runs before the offline check, so it still runs when NoNetworkActivity is started.
        onAfterResume()
        if (ConnectivityMonitor.isOffline) {
            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing NoNetworkActivity forward instead
            // of stacking a new one on each resume.
            startActivity(Intent(this, NoNetworkActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }
    }

    public fun <T> cx.p_2<T>.subscribeWithLifecycle(): cx.p_2<T> {
        // Each handle is passed to disposables.b, and onPause calls disposables.d().
        return rx.g_2<T>(this, ix.f_2<io.reactivex.disposables.Disposable> { disposables.b(it) }, kx.a_2.c)
    }

    public fun showOptionsDialog(
        title: String,
        message: String,
        positiveLabel: String,
        color: ColorPalette,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        negativeLabel: String,
        cancelable: Boolean
    ) {
        d3.g_2.a_2(this).apply {
            b = title
            q(R.color.primaryTextColor)
            d(message)
            e(R.color.primaryTextColorLight)
            m = positiveLabel
            m(color.colorRes())
            u = PositiveListener(onConfirm)
            v = NegativeListener(onCancel)
            n = negativeLabel
            k(R.color.primaryTextColorLight)
            // cancelable drives both A and B.
            A = cancelable
            B = cancelable
            o()
        }
    }

    /**
     * dialog and which are ignored; only action runs.
     */
    public class NegativeListener constructor(
        public val action: () -> Unit
    ) : d3.g_2.f_2 {
        override fun a(dialog: d3.g_2, which: com.afollestad.materialdialogs.DialogAction) {
            this.action()
        }
    }

    /**
     * Same body as NegativeListener, kept as a separate type for the positive button.
     */
    public class PositiveListener constructor(
        public val action: () -> Unit
    ) : d3.g_2.f_2 {
        override fun a(dialog: d3.g_2, which: com.afollestad.materialdialogs.DialogAction) {
            this.action()
        }
    }
}
