// Stand-in for the Firebase Auth account information a call gets back (sign-in is not rebuilt: none comes).
package com.google.android.gms.internal.firebase_auth

class zzfa
