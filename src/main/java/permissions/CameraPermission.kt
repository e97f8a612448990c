/*
 * Requests the camera permission through the shared PermissionRequest flow, supplying only the
 * permission name and the camera-specific string resources for the rationale dialog and the denial
 * snackbar.
 */
package permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.vitastudent.my.R

class CameraPermission : PermissionRequest {

    /**
     * For a fragment host; the activity reference stays null.
     */
    constructor(context: Context?, fragment: Fragment?,  callback: () -> Unit, requestCode: Int) : super(
        context,
        fragment,
        callback,
        Manifest.permission.CAMERA,
        requestCode
    )

    /**
     * For an activity host; rationale checks and system requests then need API 23 or later.
     */
    constructor(context: Context?, activity: Activity?,  callback: () -> Unit, requestCode: Int) : super(
        context,
        activity,
        callback,
        Manifest.permission.CAMERA,
        requestCode
    )
    override fun getDeniedMessageRes() = R.string.core_camera_external_perm_denied

    override fun getEnableActionRes() = R.string.core_camera_external_perm_denied_action_enable

    override fun getRationaleRes() = R.string.core_camera_external_perm_rationale

    override fun getNegativeActionRes() = R.string.core_camera_external_perm_rationale_action_negative

    override fun getPositiveActionRes() = R.string.core_camera_external_perm_rationale_action_positive
}
