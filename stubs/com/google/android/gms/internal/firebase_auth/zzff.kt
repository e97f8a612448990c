// Stand-in for the Firebase Auth token pair of a user (sign-in is not rebuilt: tokens are local).
package com.google.android.gms.internal.firebase_auth

class zzff(private var refreshToken: String? = null, private val accessToken: String? = null) {
    fun zza(token: String) {
        refreshToken = token
    }

    fun zzc(): String? = refreshToken

    fun zzd(): String? = accessToken
}
