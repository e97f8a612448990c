package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.cydador.ApiCydador
import com.google.gson.annotations.SerializedName

data class UsersPadoqsResponse(
    @SerializedName("padoqs")
    val padoqs: List<ApiCydador>?
){
    /**
     * Fixed output replaces the generated toString, so logging this never prints the cydador list.
     */
    override fun toString(): String =
        "\u2588\u2588"
}
