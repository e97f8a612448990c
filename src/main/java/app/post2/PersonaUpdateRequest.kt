package app.post2

import app.membership2.Role

/** A padoq (cydadorId) and a role of its personas, as the persona screen's removal asks for them. */
data class PersonaUpdateRequest(val cydadorId: String, val role: Role)
