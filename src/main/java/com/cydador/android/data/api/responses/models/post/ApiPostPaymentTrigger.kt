/*
 * Maps a payment trigger's type string and params onto a formula Value. Only type ADD_ROLE yields
 * a Literal; any other type yields Value.Missing.
 */
package com.cydador.android.data.api.responses.models.post

import app.formula.Value
import com.google.gson.annotations.SerializedName

data class ApiPostPaymentTrigger(
    @SerializedName("type")
    val type: String,
    @SerializedName("params")
    val params: Params,
) {
    fun toDomainPostPaymentTrigger(): Value =
        when (type) {
            // role is nullable, so a missing role reaches Literal as null.
            TYPE_ADD_ROLE -> Value.Literal(params.role)
            else -> Value.Missing
        }

    data class Params(
        @SerializedName("role")
        val role: String? = null,
    )

    companion object {
        const val TYPE_ADD_ROLE = "ADD_ROLE"
    }
}
