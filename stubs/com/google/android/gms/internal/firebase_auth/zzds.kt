// Stand-in for the Firebase Auth email-link reauthentication request: the credential it carries.
package com.google.android.gms.internal.firebase_auth

class zzds(@JvmField val credential: authmodel.EmailCredential)
