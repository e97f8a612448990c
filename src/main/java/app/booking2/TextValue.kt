package app.booking2

class TextValue : PersonaRequirement{
    var text: String? = null

    /** The answer's check state; the requirements adapter ticks an answer once this is SUCCESS. */
    var state: LoadState? = null

    /**
     * Equality depends only on text, so two instances with null text are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is TextValue && text == other.text
    }

    /**
     * Null text hashes to 0, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return (text?.hashCode() ?: 0) * 31 * 31
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }
}
