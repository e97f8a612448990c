// Stand-in for the Firebase Auth user type: its id, and whether its session can go on.
package authmodel

abstract class AuthUser {
    abstract fun getUid(): String

    abstract fun canResume(): Boolean
}
