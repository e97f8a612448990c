/*
 * Requests external storage write access through the shared PermissionRequest flow, with
 * photo-specific string resources for the rationale dialog and the denial snackbar.
 */
package permissions

import android.Manifest
import android.content.Context
import androidx.fragment.app.Fragment
import com.vitastudent.my.R

/**
 * Only a fragment host is accepted here, and the fragment must be non-null.
 */
class PhotosPermission(
    context: Context?,
    fragment: Fragment,
    callback: () -> Unit,
    requestCode: Int
) : PermissionRequest(
    context,
    fragment,
    callback,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    requestCode
) {

    override fun getDeniedMessageRes() = R.string.core_photos_external_perm_denied

    override fun getEnableActionRes() = R.string.core_photos_external_perm_denied_action_enable

    override fun getRationaleRes() = R.string.core_photos_external_perm_rationale

    override fun getNegativeActionRes() = R.string.core_photos_external_perm_rationale_action_negative

    override fun getPositiveActionRes() = R.string.core_photos_external_perm_rationale_action_positive

}
