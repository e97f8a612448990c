package com.cydador.android.data.api.responses.models

import app.model14.PageSpan

/**
 * end becomes base64Data and start becomes contentType, so the two fields are not mapped in
 * declaration order.
 */
fun PageSpan.toApi() = ApiImageMediaData(
    base64Data = this.end,
    contentType = this.start
)
