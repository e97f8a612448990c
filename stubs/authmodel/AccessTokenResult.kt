// Stand-in for the Firebase Auth token result: the access token.
package authmodel

class AccessTokenResult(val token: String?)
