/*
 * Declares account calls by their returns: registerAccount, refreshSession and loginWithToken give
 * cx.v_2 of a retrofit Response of rz.j0_2, getAccountInfo and verifyAccount carry PostQuery, and
 * changePassword and logout give cx.a_2.
 */
package api

import app.post.PostQuery
import retrofit2.Response

interface AccountApi {
    fun registerAccount(email: String, password: String, deviceId: String): cx.v_2<Response<rz.j0_2>>
    fun changePassword(current: String, new: String): cx.a_2
    fun refreshSession(token: String, current: String): cx.v_2<Response<rz.j0_2>>
    fun loginWithToken(token: String, identifier: String): cx.v_2<Response<rz.j0_2>>
    fun getAccountInfo(token: String, identifier: String): cx.v_2<PostQuery>
    fun logout(token: String): cx.a_2
    fun verifyAccount(token: String, code: String, email: String): cx.v_2<Response<PostQuery>>
}
