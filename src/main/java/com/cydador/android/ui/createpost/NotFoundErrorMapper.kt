/*
 * Maps HTTP 404 errors to a failed Result and rethrows all other throwables.
 */
package com.cydador.android.ui.createpost

import ix.h_2
import retrofit2.HttpException

val NotFoundErrorMapper = h_2<Throwable, Result<Any?>> {
    if (it is HttpException && it.code() == 404) {
        Result.failure<Any?>(it)
    } else {
        throw it
    }
}
