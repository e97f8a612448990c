/*
 * Models hidden text as a sealed hierarchy so a when over it can be exhaustive; toString ignores
 * each length.
 */
package app.redact

/**
 * Text whose content is hidden. Every variant prints as two block characters.
 */
sealed class RedactedText() {

    /**
     * Sole variant without a length, and a single shared instance.
     */
    object RedactedEmpty : RedactedText() {
        override fun toString(): String {
            return "\u2588\u2588"
        }
    }

    /**
     * Data class equality uses length, so RedactedChars(3) != RedactedChars(5) though both print
     * alike; different variant types are never equal.
     */
    data class RedactedChars(val length: Int) : RedactedText() {
        override fun toString(): String = "\u2588\u2588"
    }

    data class RedactedWord(val length: Int) : RedactedText() {
        override fun toString(): String = "\u2588\u2588"
    }

    data class RedactedLine(val length: Int) : RedactedText() {
        override fun toString(): String = "\u2588\u2588"
    }

    data class RedactedBlock(val length: Int) : RedactedText() {
        override fun toString(): String = "\u2588\u2588"
    }

    data class RedactedSpan(val length: Int) : RedactedText() {
        override fun toString(): String = "\u2588\u2588"
    }

    data class RedactedRun(val length: Int) : RedactedText() {
        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * Same shape as the other length variants; only its type tells them apart.
     */
    data class RedactedToken(val length: Int) : RedactedText() {
        override fun toString(): String = "\u2588\u2588"
    }
}
