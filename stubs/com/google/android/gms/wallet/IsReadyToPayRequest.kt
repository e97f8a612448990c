// Stand-in for the Google Pay readiness request (billing is not rebuilt): the request's JSON is kept as given.
package com.google.android.gms.wallet

import org.json.JSONObject

class IsReadyToPayRequest private constructor(val json: String) {
    companion object {
        /** Null when the text is not a JSON object. */
        @JvmStatic
        fun fromJson(json: String): IsReadyToPayRequest? = try {
            JSONObject(json)
            IsReadyToPayRequest(json)
        } catch (e: Exception) {
            null
        }
    }
}
