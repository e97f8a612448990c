package permission

import android.Manifest

/**
 * The SDK level from which a runtime permission exists; below it the permission counts as granted.
 * Permissions not listed exist on every level the app runs on.
 */
object PermissionSdkLevels {
    val minSdkLevels: Map<String, Int> = mapOf(
        Manifest.permission.ACCESS_BACKGROUND_LOCATION to 29,
        Manifest.permission.ACTIVITY_RECOGNITION to 29,
        Manifest.permission.POST_NOTIFICATIONS to 33,
        Manifest.permission.READ_MEDIA_IMAGES to 33,
        Manifest.permission.READ_MEDIA_VIDEO to 33
    )
}
