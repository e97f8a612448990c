// Stand-in for the Firebase Auth email credential: an email with a password or a sign-in link.
package authmodel

class EmailCredential(@JvmField val email: String, @JvmField val secret: String?) : Credential()
