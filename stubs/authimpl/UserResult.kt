// Stand-in for the Firebase Auth result of a link or reauthentication: the sign-in result
// (authuser.Tile) of that user.
package authimpl

class UserResult(user: UserImpl) : authuser.Tile(user)
