// Stand-ins for the Firebase Auth call callbacks: a failure, and a new token for a user.
package authimpl

import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth.zzff

fun interface FailureCallback {
    fun onFailure(status: Status)
}

fun interface TokenUpdateCallback {
    fun onTokenUpdated(token: zzff, user: authmodel.AuthUser)
}
