package com.cydador.android.data.api.responses.models.post

import app.formula.Value
import logging.Logger

/**
 * Only Value.Literal converts, always as ADD_ROLE. Other values are logged and give null.
 */
fun Value.toRemote(): ApiPostPaymentTrigger? =
    when (this) {
        is Value.Literal -> ApiPostPaymentTrigger(
            type = ApiPostPaymentTrigger.TYPE_ADD_ROLE,
            params = ApiPostPaymentTrigger.Params(role = this.text)
        )
        else -> {
            Logger.instance.log("Unsure how to convert to remote: $this")
            null
        }
    }
