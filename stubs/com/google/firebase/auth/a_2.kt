// Stand-in for the Firebase Auth phone credential under its shrunken name: the verification id
// and code, and the flag m that a reauthentication clears.
package com.google.firebase.auth

class a_2(@JvmField val verificationId: String?, @JvmField val code: String?) : authmodel.Credential() {
    @JvmField var m = true
}
