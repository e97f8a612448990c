// Stand-in for Firebase Auth (sign-in is not rebuilt): a the app, e its API client (which signs
// in locally), f the current user, h the tenant id; c_2() the callback that keeps a user whose
// token was updated as the current one.
package com.google.firebase.auth

import appcore.App
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor(@JvmField val a: App) {
    @JvmField val e = app.auth.call.BookingDetails(this)
    @JvmField @Volatile var f: authmodel.AuthUser? = null
    @JvmField var h: String? = null

    fun c_2() = authimpl.TokenUpdateCallback { _, user -> f = user }

    /** getAccessToken(forceRefresh): the current user's token; tokens are local, so none is fetched. */
    fun b(forceRefresh: Boolean): Task<authmodel.AccessTokenResult> =
        f?.let { Tasks.forResult(authmodel.AccessTokenResult(it.getUid())) }
            ?: Tasks.forException(FirebaseAuthException("ERROR_NO_SIGNED_IN_USER", "No user is signed in."))

    companion object {
        private val instances = mutableMapOf<String, FirebaseAuth>()

        @JvmStatic
        fun getInstance() = getInstance(App.c())

        @JvmStatic
        @Synchronized
        fun getInstance(app: App): FirebaseAuth = instances.getOrPut(app.name) { FirebaseAuth(app) }
    }
}
