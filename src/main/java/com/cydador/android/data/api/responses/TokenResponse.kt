/*
 * Gson maps snake_case token JSON keys to camelCase fields; only expiresIn is non-null and becomes
 * 0 when missing.
 */
package com.cydador.android.data.api.responses

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("token_type")
    val tokenType: String?,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("scopes")
    val scopes: List<String>?
)
