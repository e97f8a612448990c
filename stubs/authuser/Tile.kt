// Stand-in for the Firebase Auth sign-in result: the signed-in user.
package authuser

open class Tile(val user: authmodel.AuthUser)
