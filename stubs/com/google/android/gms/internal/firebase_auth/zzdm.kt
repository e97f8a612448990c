// Stand-in for the Firebase Auth reauthentication-with-data request: the sign-in request it wraps.
package com.google.android.gms.internal.firebase_auth

class zzdm(@JvmField val request: zzgc)
