package app.settings

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/** Opens this app's page in the system settings from a fragment. */
object FragmentSettings {
    @JvmStatic
    fun openAppSettings(fragment: Fragment) {
        val context = fragment.requireContext()
        fragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    }
}
