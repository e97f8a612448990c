// Stand-in for Firebase Auth (sign-in is not rebuilt): a the app, e its API client (which signs
// in locally), f the current user, h the tenant id; c_2() the callback that keeps a user whose
// token was updated as the current one.
package com.google.firebase.auth

import appcore.App

class FirebaseAuth private constructor(@JvmField val a: App) {
    @JvmField val e = app.auth.call.BookingDetails(this)
    @JvmField @Volatile var f: authmodel.AuthUser? = null
    @JvmField var h: String? = null

    fun c_2() = authimpl.TokenUpdateCallback { _, user -> f = user }

    companion object {
        private val instances = mutableMapOf<String, FirebaseAuth>()

        @JvmStatic
        fun getInstance() = getInstance(App.c())

        @JvmStatic
        @Synchronized
        fun getInstance(app: App): FirebaseAuth = instances.getOrPut(app.name) { FirebaseAuth(app) }
    }
}
