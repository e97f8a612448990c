/*
 * Requests the write-external-storage permission with request code 100, only on API 23 and above;
 * older versions do nothing here.
 */
package app.documents

import android.os.Build

class RequestStoragePermissionAction(private val fragment: CydadorDocumentsFragment) :
    () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) fragment.requestPermissions(
            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
            100
        )
    }
}
