/*
 * Clears the request's recorded rationale dialog when that dialog is cancelled, so a later check
 * can show it again.
 */
package permissions

import android.content.DialogInterface

internal class DialogCancelListener(val permissionRequest: PermissionRequest) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        permissionRequest.rationaleDialog = null
    }
}
