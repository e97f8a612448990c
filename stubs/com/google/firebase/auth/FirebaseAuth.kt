// Stand-in for Firebase Auth (sign-in is not rebuilt): keeps the user that a custom-token
// sign-in names, and nothing is checked against a server.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseAuth private constructor() {
    @Volatile var currentUser: FirebaseUser? = null
        private set

    /** The user is the token's "uid" claim (the token's middle part is base64 JSON), else the token itself. */
    fun signInWithCustomToken(token: String): Task<AuthResult> {
        val uid = try {
            JSONObject(String(Base64.decode(token.split('.')[1], Base64.URL_SAFE or Base64.NO_WRAP))).getString("uid")
        } catch (e: Exception) {
            token
        }
        val user = FirebaseUser(uid)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FirebaseUser(val uid: String)

class AuthResult(val user: FirebaseUser)
