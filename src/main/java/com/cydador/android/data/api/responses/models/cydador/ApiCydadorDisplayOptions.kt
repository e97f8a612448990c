package com.cydador.android.data.api.responses.models.cydador

import wb.b_2

data class ApiCydadorDisplayOptions(
    @b_2("options") val options: Set<String>?,
) {
    /**
     * Fixed placeholder; the options set never appears in the output.
     */
    override fun toString(): String = "\u2588\u2588"
}
