// Stand-in for the Firebase Auth token request: the refresh token it is made for (zza).
package com.google.android.gms.internal.firebase_auth

class zzcq(private val refreshToken: String) {
    fun zza() = refreshToken
}
