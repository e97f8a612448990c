/*
 * Requests fine-location permission for the search activity, and on cancel shows the activity's
 * permission-denied snackbar.
 */
package app.factory2

import com.cydador.android.core.ui.features.location.SearchLocationActivity
import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.PermissionPresenter

class LocationPermissionRequester(activity: SearchLocationActivity) : PermissionPresenter {

    /**
     * The activity is held weakly so this presenter does not keep it alive. Once the activity is
     * collected, both methods do nothing.
     */
    val activityRef = WeakReference(activity)

    override fun requestPermission() {
        activityRef.get()?.let {
            ActivityCompat.requestPermissions(it, LocationPermissions.LOCATION_PERMISSIONS, SearchLocationActivity.LOCATION_PERMISSION_REQUEST)
        }
    }

    override fun cancel() {
        activityRef.get()?.showPermissionDeniedSnackbar()
    }
}
