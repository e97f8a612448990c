package com.cydador.android.data.api.responses

import wb.b_2

/**
 * expiresIn is a non-null Int, while every other field may be null. The annotation strings use
 * snake_case.
 */
data class TokenResponse(
    @b_2("token_type")
    val tokenType: String?,
    @b_2("expires_in")
    val expiresIn: Int,
    @b_2("access_token")
    val accessToken: String?,
    @b_2("refresh_token")
    val refreshToken: String?,
    @b_2("scopes")
    val scopes: List<String>?
)
