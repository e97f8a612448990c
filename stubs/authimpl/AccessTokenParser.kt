// Stand-in for the Firebase Auth token parser: the result of an access token.
package authimpl

import authmodel.AccessTokenResult

object AccessTokenParser {
    @JvmStatic
    fun parse(token: String?) = AccessTokenResult(token)
}
