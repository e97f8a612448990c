/*
 * The permission list the location search requests, exposed to Java as a static field.
 */
package app.factory2

import android.Manifest

object LocationPermissions {
    @JvmField
    val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
}
