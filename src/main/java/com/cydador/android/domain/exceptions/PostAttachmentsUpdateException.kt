/*
 * Wraps a Retrofit Response as an HttpException, so handlers for HttpException also catch it.
 */
package com.cydador.android.domain.exceptions

import retrofit2.HttpException
import retrofit2.Response

class PostAttachmentsUpdateException(
    response: Response<*>,
) : HttpException(response)
