// Stand-in for the Firebase Auth second-factor answer: its factors (zzc), session id (zza) and
// resolver information (zzb). Sign-in is not rebuilt, so none is made here.
package com.google.android.gms.internal.firebase_auth

class zzem(private val factors: List<authmodel.FactorInfo>, private val sessionId: String,
           private val info: authmodel.FactorResolverInfo?) {
    fun zza() = sessionId
    fun zzb() = info
    fun zzc() = factors
}
