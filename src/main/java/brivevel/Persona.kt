package brivevel

/**
 * Who a reply is by or for, as the reply display shows them: the persona's id, its default name,
 * the name shown and its avatar.
 */
data class Persona(
    val personaId: String?,
    val defaultName: String?,
    val displayName: String?,
    val avatarUrl: String?
) {
    /** The id, under the name the reply's tags are matched by. */
    val name: String? get() = personaId

    /** The default name, under the name a poll option's text is matched by. */
    val key: String? get() = defaultName

    override fun toString(): String = "\u2588\u2588"
}
