package permissions

import d3.b_2
import d3.g_2

internal class RationaleRetryListener(val permissionRequest: PermissionRequest) :
    g_2.f_2 {

    override fun a(dialog: g_2, action: b_2) {
        permissionRequest.requestSystemPermission()
        // Clearing lets a later checkAndRequest build a fresh rationale dialog.
        permissionRequest.rationaleDialog = null
    }
}
