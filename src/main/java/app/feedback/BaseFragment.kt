package app.feedback

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.category.ColorPalette
import app.component.AppComponent
import app.component.ComponentProvider
import com.vitastudent.my.R

public abstract class BaseFragment : Fragment() {

    public val disposables: fx.b_2 = fx.b_2(0)
    /**
     * The context read on first access is kept for the dialog's whole lifetime.
     */
    public val progressDialog: ProgressDialog by lazy {
        ProgressDialog(context).apply {
            isIndeterminate = true
            setCancelable(false)
        }
    }

    /**
     * Presents a dialog using the specified parameters.
     *
     * @param titleRes Reference to the title resource for the dialog.
     * @param messageRes Reference to the message resource for the dialog.
     * @param positiveLabelRes Reference to the label resource for the positive button.
     * @param negativeLabelRes Reference to the label resource for the negative button.
     * @param onPositive Action to apply on positive button click.
     * @param appColor Colour of the positive button.
     */
    public fun showAlertFragment(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveLabelRes: Int,
        @StringRes negativeLabelRes: Int,
        onPositive: () -> Unit,
        appColor: ColorPalette = ColorPalette.DEFAULT
    ) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        val context = requireContext()
        d3.g_2.a_2(context).apply {
            b = context.getText(titleRes)
            q(R.color.primaryTextColor)
            d(context.getText(messageRes))
            e(R.color.primaryTextColorLight)
            n(positiveLabelRes)
            m(appColor.colorRes())
            u = CallbackClickListener(onPositive)
            // The negative label is set through l() with no listener, unlike showOptionsDialog.
            l(negativeLabelRes)
            k(R.color.primaryTextColorLight)
            o()
        }
    }

    /**
     * Shows a [Caption] for the given text resource when the fragment has a context.
     *
     * @param messageRes Reference to the text resource to be displayed.
     * @param iconOk Reference to a customized icon for positive action.
     * @param iconKo Reference to a customized icon for negative action.
     */
    public fun showToastRes(@StringRes messageRes: Int, @DrawableRes iconOk: Int? = null, @DrawableRes iconKo: Int? = null) {
        // With no context, nothing is shown and no error is raised.
        val currentContext = getContext() ?: return
        val text = currentContext.getString(messageRes)
        val caption = Caption(text, iconOk, iconKo)
        caption.invoke(currentContext)
    }

    /**
     * Shows a [Caption] for the given text when the fragment has a context.
     *
     * @param text Text to display.
     * @param iconOk Reference to a customized icon displayed for positive outcomes.
     * @param iconKo Reference to a customized icon displayed for negative outcomes.
     */
    public fun showToastText(text: String, @DrawableRes iconOk: Int? = null, @DrawableRes iconKo: Int? = null) {
        val currentContext = getContext()
        val caption = Caption(text, iconOk, iconKo)
        // Unlike showToastRes, the Caption is built first; it is shown only when a context exists.
        if (currentContext != null) caption.invoke(currentContext)
    }

    public fun <T> cx.p_2<T>.subscribeWithLifecycle(): cx.p_2<T> {
        return rx.g_2<T>(this, ix.f_2<io.reactivex.disposables.Disposable> { disposables.b(it) }, kx.a_2.c)
    }

    /** The source with its subscription kept in disposables, which end with the fragment. */
    public fun <T> bindToLifecycle(source: io.reactivex.Observable<T>): cx.p_2<T> =
        cx.p_2.of(source).subscribeWithLifecycle()

    @CallSuper override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws IllegalStateException if the fragment has no activity.
        val application = requireActivity().getApplicationContext()
        var coreComponent: AppComponent? = null
        if (application is ComponentProvider)
            coreComponent = application.provideComponent()
        else
            x00.a_2.a.g("Components not injected as applicationContext does not implement CoreComponentProvider")

        // Without a component, injectComponent never runs, so subclasses must cope with that.
        if (coreComponent != null)
            injectComponent(requireActivity(), coreComponent)
    }

    public abstract fun injectComponent(fragmentActivity: FragmentActivity, appComponent: AppComponent)

    @CallSuper override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot stays false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    /** Recurso del layout que se infla en onCreateView. */
    @LayoutRes public abstract fun getLayoutId(): Int

    @CallSuper override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions end with the view, before onViewCleared runs, while BaseActivity ends them
        // in onPause.
        disposables.d()
        onViewCleared()
    }

    /** Se llama tras destruir la vista; vacío por defecto. */
    public open fun onViewCleared() {
    }

    @CallSuper override fun onStart() {
        super.onStart()
        // onStarted always runs after super.onStart.
        onStarted()
    }

    /** Se llama desde onStart; vacío por defecto. */
    public open fun onStarted() {
    }

    public override fun onPause() {
        super.onPause()

        // Pausing always hides a showing dialog, and it is not shown again on resume.
        if (progressDialog.isShowing)
            progressDialog.dismiss()
    }

    /**
     * Repeated calls with the same value have no further effect.
     */
    @UiThread public fun setProgressVisible(value: Boolean) {
        if (value) {
            if (!progressDialog.isShowing)
                progressDialog.show()
        } else if (progressDialog.isShowing)
            progressDialog.dismiss()
    }

    /**
     * Presents a dialog with specified parameters.
     *
     * @param title The title of the dialog.
     * @param message The message within the dialog.
     * @param positiveLabel Label for the positive button.
     * @param negativeLabel Label for the negative button.
     * @param onPositive Action to apply on positive button click.
     * @param onNegative Action to apply on negative button click.
     * @param appColor Colour of the positive button.
     */
    public fun showOptionsDialog(
        title: String,
        message: String,
        positiveLabel: String,
        negativeLabel: String,
        onPositive: () -> Unit,
        onNegative: () -> Unit = {},
        appColor: ColorPalette = ColorPalette.DEFAULT
    ) {
        // A and B are left unset here, unlike showMessage and the BaseActivity version.
        d3.g_2.a_2(requireContext()).apply {
            b = title
            q(R.color.primaryTextColor)
            d(message)
            e(R.color.primaryTextColorLight)
            m = positiveLabel
            m(appColor.colorRes())
            u = FragmentPositiveListener(onPositive)
            v = FragmentNegativeListener(onNegative)
            n = negativeLabel
            k(R.color.primaryTextColorLight)
            o()
        }
    }

    /**
     * Presents a cancelable dialog with the given message and an OK button.
     *
     * @param messageRes Reference to the message resource within the dialog.
     */
    public fun showMessage(@StringRes messageRes: Int) {
        val context = requireContext()
        d3.g_2.a_2(context).apply {
            n(R.string.core_ok)
            // Both are true, as in BaseActivity.showMessageDialog.
            A = true
            B = true
            d(context.getText(messageRes))
            o()
        }
    }

    /**
     * dialog and which are ignored; only positiveAction runs.
     */
    public class FragmentPositiveListener(public val positiveAction: () -> Unit) : d3.g_2.f_2 {
        public override fun a(dialog: d3.g_2, which: com.afollestad.materialdialogs.DialogAction) {
            positiveAction()
        }
    }

    /**
     * Same shape as FragmentPositiveListener, used for the negative button.
     */
    public class FragmentNegativeListener(public val negativeAction: () -> Unit) : d3.g_2.f_2 {
        public override fun a(dialog: d3.g_2, which: com.afollestad.materialdialogs.DialogAction) {
            negativeAction()
        }
    }
}
