package app.ui2

import androidx.fragment.app.Fragment
import app.settings.FragmentSettings

/** Opens this app's page in the system settings. */
fun Fragment.launchAppSettings() = FragmentSettings.openAppSettings(this)
