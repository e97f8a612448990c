// Stand-in for the Firebase Auth features table: zza, the feature the auth calls require first.
package com.google.android.gms.internal.firebase_auth

import com.google.android.gms.common.Feature

object zze {
    @JvmField
    val zza = Feature("firebase_auth_api", 1L)
}
