package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import com.vitastudent.my.R
import permissions.PermissionRequest

/**
 * Asks for READ_EXTERNAL_STORAGE through PermissionRequest. The overrides below only supply the
 * string resources used for the rationale dialog, its buttons, the denial message and the enable
 * action.
 */
class PhotosStoragePermission(
    context: Context,
    activity: Activity?,
    callback: () -> Unit,
    requestCode: Int
) : PermissionRequest(
    context,
    activity,
    callback,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    requestCode
) {

    /**
     * Returns the message to display if the permission is denied.
     */
    override fun getDeniedMessageRes(): Int = R.string.photos_external_perm_denied

    /**
     * Returns the explanatory string resource.
     */
    override fun getRationaleRes(): Int = R.string.photos_external_perm_rationale

    /**
     * Returns the negative button string resource for explanatory dialog.
     */
    override fun getNegativeActionRes(): Int =
        R.string.photos_external_perm_rationale_action_negative

    /**
     * Returns the positive button string resource for explanatory dialog.
     */
    override fun getPositiveActionRes(): Int =
        R.string.photos_external_perm_rationale_action_positive

    /**
     * Returns the enable action string resource for the action to be performed if permission is
     * rejected.
     */
    override fun getEnableActionRes(): Int = R.string.photos_external_perm_denied_action_enable
}
