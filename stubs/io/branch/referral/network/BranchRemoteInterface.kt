// Stand-in for the Branch network interface the app implements with its own HTTP client:
// b is a GET, c a POST of JSON; a_2 is the answer and BranchRemoteException a failure by code.
package io.branch.referral.network

import org.json.JSONObject

abstract class BranchRemoteInterface {
    abstract fun b(url: String): a_2

    abstract fun c(url: String, payload: JSONObject): a_2

    class a_2(val body: String?, val status: Int)

    class BranchRemoteException(val code: Int) : Exception("Branch remote error $code")
}
