/*
 * Hosts a toolbar with a compose button, a notification bell, a camera button and a logo or title,
 * for fragments whose subclasses supply the binding, the toolbar views and a
 * NotificationCountViewModel. onCreateView inflates and holds the binding. onViewCreated then
 * creates the camera and QR helpers, wires the toolbar clicks, and observes the view model's
 * settings and count through ToolbarIconObserver and NotificationCountObserver. Activity and
 * permission results go to both helpers, so onViewCreated must run before any result arrives,
 * because the helpers are lateinit. onDestroyView drops the binding and calls the onViewCleared
 * hook.
 */
package app.main.tabs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding2.ToolbarScreenBinding
import app.calendar.AppHelpers.tintDrawableRes
import app.feedback.BaseFragment
import app.maintenance.qr.QrCaptureLauncher
import app.model6.Span
import app.recentlyviewed.CameraCaptureHelper
import app.ui2.setVisible
import binding.BindingHolder
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment.CydadorSelectionMode
import com.cydador.android.core.ui.view.NotificationBell
import com.cydador.android.ui.main.homefeed.notifications.NotificationsActivity
import com.vitastudent.my.R

abstract class BaseNotificationsFragment<T : NotificationCountViewModel, B : BindingHolder> : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: B? = null
    lateinit var imagePicker: CameraCaptureHelper
    lateinit var activityResultHelper: QrCaptureLauncher

    abstract val viewModel: T

    /**
     * onViewCreated and the observers cast composeButton, logoView and cameraButton to ImageView
     * and notificationBell to NotificationBell, so the binding must supply those view types or the
     * casts throw.
     */
    abstract val bindingViews: ToolbarScreenBinding

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val picker = imagePicker
        // Result of the camera capture started by the image picker
        if (requestCode == 3124 && resultCode == Activity.RESULT_OK) {
            picker.onImageCaptured(picker.imageUri.toString())
        }
        // Every result reaches the QR launcher whatever its request code, including the camera
        // result handled above.
        activityResultHelper.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = inflateBinding(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The binding is already null when the hook runs.
        onViewCleared()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        with(imagePicker) {
            cameraLauncher.handleResult(requestCode, grantResults)
        }
        activityResultHelper.permissionRequester.handleResult(requestCode, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured images come back through launchPostImageFlow, which opens the selection screen
        // with the image URI as a text span.
        imagePicker =
                CameraCaptureHelper(
                        requireContext(),
                        this,
                        ::launchPostImageFlow,
                )
        activityResultHelper = QrCaptureLauncher(requireContext(), this, null)
        (bindingViews.composeButton as ImageView).setOnClickListener {
            val selection = requireContext().let {
                val span = Span.EnumSpan(CydadorSelectionMode.POST)
                CydadorSelectionActivity.newIntent(it, span)
            }
            startActivity(selection)
        }
        tintDrawableRes((bindingViews.composeButton as ImageView).drawable, requireContext(), R.color.main_toolbar_icons)
        (bindingViews.notificationBell as NotificationBell).setOnClickListener {
            // context is null once the fragment is detached, so a late click starts nothing.
            context?.let {
                startActivity(Intent(it, NotificationsActivity::class.java))
            }
        }
        (bindingViews.notificationBell as NotificationBell).setColor(R.color.main_toolbar_icons)
        val logoDrawableId = requireContext().resources.getIdentifier(
                "ic_toolbar_logo",
                "drawable",
                requireContext().packageName,
        )
        // getIdentifier returns 0 when the app package has no drawable with that name. In that
        // case the title text is shown in place of the logo, and otherwise the title's visibility
        // is left as it is.
        if (logoDrawableId == 0) {
            bindingViews.titleView.setVisible()
            (bindingViews.logoView as ImageView).visibility = View.GONE
        } else {
            (bindingViews.logoView as ImageView).setImageResource(logoDrawableId)
        }
        // Both observers are tied to viewLifecycleOwner, so updates stop when the view is
        // destroyed, and the next onViewCreated registers them again for the new view.
        viewModel.notificationState.observe(viewLifecycleOwner, ToolbarIconObserver<Any?>(this))
        viewModel.count.observe(viewLifecycleOwner, NotificationCountObserver<Any?>(this))
    }

    private fun launchPostImageFlow(uriString: String) {
        val selection = requireContext().let {
            val span = Span.TextSpan(uriString)
            CydadorSelectionActivity.newIntent(it, span)
        }
        startActivity(selection)
    }

    override fun onViewCleared() {}
}
