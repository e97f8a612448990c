package http

import common.ApiMappers
import okhttp3.Request

/**
 * Sets the request's bearer Authorization header, as ApiMappers.addAuthorization does for the
 * authenticator; a null token leaves the request as it is.
 */
fun Request.Builder.addAuthorization(token: String?): Request.Builder {
    if (token != null) {
        header("Authorization", ApiMappers.bearerToken(token))
    }
    return this
}
