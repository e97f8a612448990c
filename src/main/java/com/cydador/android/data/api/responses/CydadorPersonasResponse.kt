package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.persona.ApiPersona
import wb.b_2

/**
 * personas may be null and needs checking before iterating.
 */
data class CydadorPersonasResponse(
    @b_2("personas")
    val personas: List<ApiPersona>?
)
