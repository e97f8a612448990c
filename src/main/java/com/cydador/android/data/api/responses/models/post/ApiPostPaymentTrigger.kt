package com.cydador.android.data.api.responses.models.post

import app.formula.Value
import wb.b_2

data class ApiPostPaymentTrigger(
    @b_2("type")
    val type: String,
    @b_2("params")
    val params: Params,
) {
    /**
     * Any type other than ADD_ROLE maps to Value.Missing. The role is passed on even when null.
     */
    fun toDomainPostPaymentTrigger(): Value =
        when (type) {
            TYPE_ADD_ROLE -> Value.Literal(params.role)
            else -> Value.Missing
        }

    data class Params(
        @b_2("role")
        val role: String? = null,
    )

    companion object {
        const val TYPE_ADD_ROLE = "ADD_ROLE"
    }
}
