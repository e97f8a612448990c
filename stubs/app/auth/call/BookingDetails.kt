// Stand-in for the Firebase Auth API client (sign-in is not rebuilt): a call sent to it signs
// its FirebaseAuth in as a local user, kept as the current user, with no server.
package app.auth.call

import authimpl.UserImpl
import authuser.Tile
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

class BookingDetails(private val auth: FirebaseAuth) : Address {
    fun execute(call: Caption<*, *>): Task<Any?> {
        val user = auth.f as? UserImpl ?: UserImpl().also { auth.f = it }
        return Tasks.forResult(Tile(user))
    }

    fun submit(call: Caption<*, *>): Task<Any?> = execute(call)

    companion object {
        /** The user that account information names: the app's current local user, or a new one. */
        @JvmStatic
        fun createUser(app: appcore.App, info: com.google.android.gms.internal.firebase_auth.zzfa?): UserImpl =
            FirebaseAuth.getInstance(app).f as? UserImpl ?: UserImpl()
    }
}
