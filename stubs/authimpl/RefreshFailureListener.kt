// Stand-in for the Firebase Auth refresh failure listener: a failed token refresh is logged.
package authimpl

import com.google.android.gms.tasks.OnFailureListener

class RefreshFailureListener(private val source: Runnable) : OnFailureListener {
    override fun onFailure(e: Exception) {
        TokenRefresher.logger.v("Token refresh failed: ${e.message}")
    }
}
