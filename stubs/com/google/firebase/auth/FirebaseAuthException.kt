// Stand-in for the Firebase Auth exceptions the app builds from an error code and message.
package com.google.firebase.auth

open class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)

class FirebaseAuthUserCollisionException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

/** resolver is what the app offers to finish a second-factor sign-in with. */
class FirebaseAuthMultiFactorException(errorCode: String, message: String, val resolver: Any?) :
    FirebaseAuthException(errorCode, message)
