/*
 * No-op function taking a Uri and ignoring the argument.
 */
package photopicker

import android.net.Uri

object IgnoreUriCallback : Function1<Uri, Unit> {
    override fun invoke(@Suppress("UNUSED_PARAMETER") p1: Uri) {
        /* intentionally left empty */
    }
}
