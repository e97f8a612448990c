// Stand-in for the Firebase Auth user (also authuser.AddressInfo): a local user with an id of
// its own; newSession tells whether it was just signed in.
package authimpl

import java.util.UUID

class UserImpl(uid: String = UUID.randomUUID().toString()) : authmodel.AuthUser() {
    @JvmField val userInfo = UserInfo(uid)
    @JvmField var newSession = true

    class UserInfo(@JvmField val uid: String)

    override fun getUid() = userInfo.uid

    /** Nothing expires here, so a signed-in user always goes on. */
    override fun canResume() = true
}
