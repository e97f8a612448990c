package com.cydador.android.data.api.responses.models.status

import m00.p_2
import wb.b_2

data class ApiCydadorStatus(
        @b_2("cydadorName")
        val cydadorName: String?,
        @b_2("lastUpdated")
        val lastUpdated: p_2? = null,
        @b_2("isNew")
        val isNew: Boolean
) {
    /**
     * Returns a fixed string instead of the generated field list, so logs never show these values.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
