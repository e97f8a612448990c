/*
 * Builds a session-backed provider whose constructor starts sign-in work and then sets the
 * database path. A current user that can resume is reused with its new-session flag cleared.
 * Otherwise a Fare call is built from the auth object's values, run through its client and chained
 * to TaskResultHandler. Finally repository points at padoqs in the Lineup's store.
 */
package auth.session

import authcall.Fare
import app.auth.call.TaskResultHandler
import authuser.AddressInfo
import authuser.Tile
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import core.Options
import core.StoreFactory
import com.google.firebase.database.DatabaseReference
import database.Lineup
import storage.Session
import validation.Booking
import java.util.Objects

class FirebaseAuthProvider(
        userService: Lineup,
        override val session: Session,
        auth: FirebaseAuth
) : AuthProvider {

    override val repository: DatabaseReference

    init {
        val currentUser = auth.f
        if (currentUser != null && currentUser.canResume()) {
            val user = auth.f as AddressInfo
            user.newSession = false
            Tasks.forResult(Tile(user))
        } else {
            val client = auth.e
            val app = auth.a
            val callback = auth.c_2()
            val authId = auth.h
            Objects.requireNonNull(client)
            val call = Fare(authId)
            call.setFirebaseApp(app)
            call.setCallback(callback)
            client.execute(call).continueWithTask(TaskResultHandler(client, call) as Continuation<Any?, Task<Any?>>)
        }

        // Locking on userService makes the null check and the creation one step, so providers
        // built at the same time share one store and an existing store is never replaced.
        synchronized(userService) {
            if (userService.store == null) {
                userService.store = StoreFactory.create(userService.config, userService.app, userService)
            }
        }
        Booking.check("padoqs")
        val path = Options("padoqs")
        repository = DatabaseReference(userService.store, path)
    }
}
