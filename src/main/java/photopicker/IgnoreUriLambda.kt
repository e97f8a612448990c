/*
 * No-op Uri callback, which PhotoPicker uses as the default onCameraUri when none is given.
 */
package photopicker

import android.net.Uri

object IgnoreUriLambda : Function1<Uri, Unit> {
    override fun invoke(@Suppress("UNUSED_PARAMETER") p1: Uri) {
        /* intentionally left empty */
    }
}
