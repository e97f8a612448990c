// Stand-in for the Firebase Auth sign-in request built from a credential: the credential, the
// tenant id, and whether a secure token is returned (zza sets it).
package com.google.android.gms.internal.firebase_auth

class zzgc(@JvmField val credential: authmodel.Credential, @JvmField val tenantId: String?) {
    @JvmField var returnSecureToken = true

    fun zza(value: Boolean): zzgc = apply { returnSecureToken = value }
}
