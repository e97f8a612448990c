// Stand-in for the Firebase instance id: the token lives in FirebaseMessaging, so there is nothing to sync.
package com.google.firebase.iid

class FirebaseInstanceId private constructor() {
    /** Starts the token sync, which has nothing to do here. */
    fun i() {}

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance() = instance
    }
}
