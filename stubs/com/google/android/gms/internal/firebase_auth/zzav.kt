// Stand-in for the Firebase Auth null check.
package com.google.android.gms.internal.firebase_auth

object zzav {
    @JvmStatic
    fun <T> zza(value: T?): T = value ?: throw NullPointerException()
}
