/*
 * Gson maps the "personas" JSON array here; null if missing or null.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.persona.ApiPersona
import com.google.gson.annotations.SerializedName

data class CydadorPersonasResponse(
    @SerializedName("personas")
    val personas: List<ApiPersona>?
)
