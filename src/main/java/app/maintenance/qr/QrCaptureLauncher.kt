/*
 * Starts the QR capture screen from the callback given to a camera permission request, and opens
 * the form screen when that screen returns a redirection link. The capture screen is started for
 * result with code 2134, so the host must forward its onActivityResult calls to this class. The
 * redirection_link extra is then passed, together with initialLink, to FormActivity.createIntent.
 * The host is a fragment or an activity, held through weak references, and the fragment is used
 * whenever it is still reachable.
 */
package app.maintenance.qr

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.listing.PostDestination
import com.cydador.android.features.maintenance.form.FormActivity
import com.cydador.android.features.maintenance.qr.QrCaptureActivity
import com.vitastudent.my.R
import permissions.PermissionRequest
import java.lang.ref.WeakReference

class QrCaptureLauncher {
    /**
     * Set only by the activity constructor; the weak reference does not keep a finished activity
     * alive.
     */
    private var activityRef: WeakReference<Activity?>? = null
    private val context: Context
    /**
     * Set only by the fragment constructor; when it is null or its fragment has been collected,
     * launches fall back to activityRef.
     */
    private var fragmentRef: WeakReference<Fragment?>? = null
    /**
     * Built with launchQrCaptureActivity as its callback; request code 2135 differs from the 2134
     * used for the capture result, so the two codes are never confused.
     */
    val permissionRequester: CameraPermission

    /** The tile menu's name for the camera permission request that starts the scanner. */
    val launcher: CameraPermission get() = permissionRequester
    /**
     * Any non-null value adds without_link=true to the capture intent, and the value is forwarded
     * to FormActivity.createIntent.
     */
    private var initialLink: String?

    constructor(activity: Activity, initialLink: String?) {
        // For an activity host, the activity is both the context and the launch target, and
        // fragmentRef stays null.
        this.context = activity
        this.activityRef = WeakReference<Activity?>(activity)
        this.initialLink = initialLink
        this.permissionRequester = CameraPermission(activity,
            activity,
            { this.launchQrCaptureActivity() },
            2135)
    }

    /**
     * For a fragment host, activityRef stays null, so once the fragment is collected neither the
     * capture screen nor the form is started.
     */
    constructor(context: Context, fragment: Fragment, initialLink: String?) {
        this.context = context
        this.fragmentRef = WeakReference<Fragment?>(fragment)
        this.initialLink = initialLink
        this.permissionRequester =
            CameraPermission(context, fragment, { this.launchQrCaptureActivity() }, 2135)
    }

    /**
     * The fragment is tried first so the result comes back through that fragment's
     * onActivityResult; the 2134 code is the one onActivityResult checks.
     */
    private fun launchQrCaptureActivity() {
        val qrCaptureIntent = Intent(this.context, QrCaptureActivity::class.java)
        // Only whether initialLink is null matters here, not its content.
        if (this.initialLink != null) {
            qrCaptureIntent.putExtra("without_link", true)
        }
        val fragment: Fragment? = if (this.fragmentRef != null) this.fragmentRef!!.get() else null
        if (fragment != null) {
            fragment.startActivityForResult(qrCaptureIntent, 2134)
        } else {
            val activity = this.activityRef?.get()
            activity?.startActivityForResult(qrCaptureIntent, 2134)
        }
    }

    /**
     * Ignores everything except code 2134 with RESULT_OK; for example, a cancelled scan opens no
     * form. A missing data intent or extra yields a null destination, which is still passed to
     * createIntent.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2134 && resultCode == Activity.RESULT_OK) {
            // This key must match the extra that QrResultObserver puts on the result intent.
            val bundle = data?.getParcelableExtra<PostDestination>("redirection_link")
            val formIntent =
                FormActivity.createIntent(this.context, bundle, this.initialLink)
            val fragment: Fragment? = if (this.fragmentRef != null) this.fragmentRef!!.get() else null
            if (fragment != null) {
                fragment.startActivity(formIntent)
            } else {
                val activity = this.activityRef?.get()
                activity?.startActivity(formIntent)
            }
        }
    }

    /**
     * Supplies the string resources PermissionRequest asks for; the denied message and the
     * rationale reuse one string.
     */
    class CameraPermission : PermissionRequest {


        /**
         * Activity form; the permission is always CAMERA and the caller chooses the request code.
         */
        constructor(context: Context, activity: Activity, callback: () -> Unit, requestCode: Int)
                : super(context, activity, callback, Manifest.permission.CAMERA, requestCode)

        /**
         * Fragment form of the same request, with the fragment in place of the activity.
         */
        constructor(context: Context, fragment: Fragment, callback: () -> Unit, requestCode: Int)
                : super(
            context,
            fragment,
            callback,
            Manifest.permission.CAMERA,
            requestCode
        )

        override fun getDeniedMessageRes(): Int {
            return R.string.feature_maintenance_qr_camera_perm_rationale
        }

        override fun getEnableActionRes(): Int {
            return R.string.feature_maintenance_enable
        }

        override fun getNegativeActionRes(): Int {
            return R.string.feature_maintenance_cancel
        }

        override fun getPositiveActionRes(): Int {
            return R.string.feature_maintenance_ok
        }

        override fun getRationaleRes(): Int {
            return R.string.feature_maintenance_qr_camera_perm_rationale
        }
    }
}
