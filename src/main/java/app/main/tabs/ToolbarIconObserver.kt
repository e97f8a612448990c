/*
 * Sets up the toolbar camera button each time the settings change, based on the enabled and
 * primary flags of mediaSettings. With neither flag set, the button is hidden. Otherwise it is
 * tinted, shown and given a debounced click. The click opens a dialog offering QR scan and photo,
 * starts the QR launcher's permission check, or starts the camera launcher's permission check.
 */
package app.main.tabs

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.calendar.AppHelpers.tintDrawableRes
import app.settings.AppSettings
import app.ui2.setVisible
import com.vitastudent.my.R
import dialogs.AlertDialog
import ui.clicks.setDebouncedClickListener
import v1.DrawableCompatUtil

class ToolbarIconObserver<T>(val fragment: BaseNotificationsFragment<*, *>) : Observer<AppSettings?> {
    override fun onChanged(settings: AppSettings?) {
        val config = settings!!.mediaSettings
        // For example, enabled false with primary false hides the button, and any other
        // combination shows it.
        if (!config.enabled && !config.primary) {
            (fragment.bindingViews.cameraButton as ImageView).visibility = View.GONE
        } else {
            val drawable = (fragment.bindingViews.cameraButton as ImageView).drawable
            tintDrawableRes(drawable, fragment.requireContext(), R.color.main_toolbar_icons)

            (fragment.bindingViews.cameraButton as ImageView).setDebouncedClickListener {
                // Settings are read again when the button is clicked
                val mediaSettings = settings.mediaSettings
                // Both flags open the choice dialog. Enabled alone goes to the QR permission
                // check, and primary alone falls through to the camera branch.
                if (mediaSettings.enabled && mediaSettings.primary) {
                    val context = fragment.requireContext()
                    val builder = AlertDialog
                            .AlertDialogBuilder(context)
                            .apply {
                                cancelable = true
                                val root = LayoutInflater.from(context).inflate(R.layout.layout_qr_choice, null)
                                setView(root, false)
                            }
                    // A new dialog is built on every click. The QR button gets
                    // PrimaryDialogClickListener and the photo button gets
                    // SecondaryDialogClickListener, each holding the fragment and this dialog.
                    val dialog = AlertDialog(builder)
                    with(dialog) {
                        findViewById<View>(R.id.btn_lqc_qr).setOnClickListener(PrimaryDialogClickListener(fragment, dialog))
                        (findViewById<View>(R.id.iv_lqc_photo) as AppCompatImageView).setImageDrawable(DrawableCompatUtil.getDrawable(fragment.resources, R.drawable.ic_camera_button, null))
                        findViewById<View>(R.id.btn_lqc_photo).setOnClickListener(SecondaryDialogClickListener(fragment, dialog))
                        (findViewById<View>(R.id.iv_lqc_qr) as AppCompatImageView).setImageDrawable(DrawableCompatUtil.getDrawable(fragment.resources, R.drawable.ic_qr_code_scan, null))
                        show()
                    }
                } else if (mediaSettings.enabled) {
                    fragment.activityResultHelper.permissionRequester.checkAndRequest()
                } else {
                    fragment.imagePicker.cameraLauncher.checkAndRequest()
                }
            }
            (fragment.bindingViews.cameraButton as ImageView).setVisible()
        }
    }
}
