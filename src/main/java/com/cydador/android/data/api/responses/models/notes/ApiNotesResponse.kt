package com.cydador.android.data.api.responses.models.notes

import wb.b_2

data class ApiNotesResponse(
    @b_2("notes")
    val notes: List<ApiNote>?
) {
    /**
     * Fixed string; the notes list is never rendered here.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
