/*
 * Checks one runtime permission and runs the callback once it is granted, hosted by either a
 * fragment or an activity held through a weak reference. checkAndRequest invokes the callback at
 * once when granted; otherwise it shows a rationale dialog if the host asks for one, or else asks
 * the system. The host forwards results to handleResult, which re-checks on a grant and otherwise
 * shows a snackbar that opens app settings. Subclasses supply the permission name and the string
 * resources.
 */
package permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import app.settings.ActivitySettings
import app.settings.FragmentSettings
import com.google.android.material.snackbar.Snackbar
import com.vitastudent.my.R
import d3.g_2
import e.e_2
import java.lang.ref.WeakReference

abstract class PermissionRequest {

    val requestCode: Int
    val permission: String
    val callback: () -> Unit
    val context: Context?
    var fragment: WeakReference<Fragment?>? = null
    var activity: WeakReference<Activity?>? = null
    /**
     * Non-null while a rationale dialog counts as shown; each of the three dialog listeners resets
     * it to null.
     */
    var rationaleDialog: WeakReference<g_2?>? = null

    constructor(context: Context?, fragment: Fragment?,  callback: () -> Unit, permission: String, requestCode: Int ) {
        this.fragment = WeakReference(
            fragment
        )
        this.context = context
        this.callback = callback
        this.permission = permission
        this.requestCode = requestCode
    }

    constructor(context: Context?, activity: Activity?,  callback: () -> Unit, permission: String, requestCode: Int ) {
        this.activity = WeakReference(
            activity
        )
        this.context = context
        this.callback = callback
        this.permission = permission
        this.requestCode = requestCode
    }

    abstract fun getDeniedMessageRes(): Int

    abstract fun getEnableActionRes(): Int

    abstract fun getRationaleRes(): Int

    abstract fun getNegativeActionRes(): Int

    abstract fun getPositiveActionRes(): Int

    /** The tile menu's name for checkAndRequest. */
    fun launch() = checkAndRequest()

    fun checkAndRequest() {
        val permissionCheckLevel = e_2.c(
            context,
            permission
        )
        if (permissionCheckLevel == PackageManager.PERMISSION_GRANTED) {
            callback.invoke()
        } else {
            // Provide an additional rationale to the user.
            // This would happen if the user denied the request previously, but didn't check the "Don't ask again" checkbox.
            var rationale = false
            if (fragment != null) {
                // A fragment reference whose fragment is gone yields false, so the system request
                // path is taken instead.
                rationale = fragment?.get()?.shouldShowRequestPermissionRationale(permission) ?: false
            } else if (activity != null) {
                // Below API 23 an activity host never shows a rationale.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    rationale = activity?.get()?.shouldShowRequestPermissionRationale(permission) ?: false
                }
            }
            if (rationale) {
                // While a dialog is recorded here no new one is built, and nothing else happens
                // until a listener clears it.
                if (rationaleDialog == null) {
                    val builder = g_2.a_2(context)
                    builder.b(getRationaleRes())
                    builder.n(getPositiveActionRes())
                    val dialogBuilder = builder.l(getNegativeActionRes())
                    dialogBuilder.u = RationaleRetryListener(this)
                    dialogBuilder.v = SettingsSnackbarListener(this)
                    dialogBuilder.J = DialogCancelListener(this)
                    val dialog = dialogBuilder.o()
                    rationaleDialog = WeakReference<g_2?>(dialog)
                }
            } else {
                requestSystemPermission()
            }
        }
    }

    /** The tile menu fragment's name for handleResult. */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) = handleResult(requestCode, grantResults)

    fun handleResult(requestCode: Int, grantResults: IntArray) {
        // Results for another request code are ignored, such as 5 when this request uses 7. A
        // grant re-runs the check rather than invoking the callback directly; an empty or denied
        // result with the matching code shows the settings snackbar.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == this.requestCode) {
            checkAndRequest()
        } else if (requestCode == this.requestCode) {
            showSettingsSnackbar()
        }
    }

    fun requestSystemPermission() {
        fragment?.get()?.requestPermissions(arrayOf(permission), requestCode)
        // The activity request needs API 23, while the fragment request above runs on any level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.get()?.requestPermissions(arrayOf(permission), requestCode)
        }
    }


    fun showSettingsSnackbar() {
        // The fragment's root view is preferred and the activity's content view is the fallback;
        // with neither, checkNotNull throws IllegalStateException.
        var root: View? = fragment?.get()?.view?.rootView ?: activity?.get()?.window?.decorView?.findViewById(android.R.id.content)
        checkNotNull(root) { "Unable to find correct root view for snack" }
        Snackbar.make(root, root.resources.getText(getDeniedMessageRes()), Snackbar.LENGTH_LONG).apply {
            // The action opens app settings through whichever host reference still holds its
            // object.
            setAction(getEnableActionRes()) {
                fragment?.get()?.let { FragmentSettings.openAppSettings(it) }
                activity?.get()?.let { ActivitySettings.openAppSettings(it) }
            }
            setActionTextColor(b0.b_2.b(this@PermissionRequest.context, R.color.white))
            show()
        }
    }
}
