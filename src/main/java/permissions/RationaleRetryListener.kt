/*
 * On a dialog action, asks the system for the permission and then clears the recorded rationale
 * dialog.
 */
package permissions

import com.afollestad.materialdialogs.DialogAction
import d3.g_2

internal class RationaleRetryListener(val permissionRequest: PermissionRequest) :
    g_2.f_2 {

    override fun a(dialog: g_2, action: DialogAction) {
        permissionRequest.requestSystemPermission()
        permissionRequest.rationaleDialog = null
    }
}
