package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.status.ApiCydadorStatus
import wb.b_2

data class HomeCydadorStatusResponse(
    @b_2("statuses")
    val statuses: List<ApiCydadorStatus>?
) {
    /**
     * The fixed mask replaces the generated toString, so statuses never appear when printed.
     */
    override fun toString() = "\u2588\u2588"
}
