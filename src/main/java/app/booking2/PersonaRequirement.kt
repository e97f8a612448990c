package app.booking2

/**
 * One entry of a persona's required info: a free-text answer (TextValue) or an item to fill
 * (ItemValue). The requirements adapter lists them under the name Payload.
 */
interface PersonaRequirement
