// Stand-in for the Firebase Auth phone reauthentication request: the credential and tenant id.
package com.google.android.gms.internal.firebase_auth

class zzdu(@JvmField val credential: com.google.firebase.auth.a_2, @JvmField val tenantId: String?)
