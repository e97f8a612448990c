package app.settings

data class TextOptions(
    val allowSms: Boolean,
    val allowEmail: Boolean,
    val allowSignUp: Boolean,

    val title: String?,
    val maxJoinPadoqsLimit: Int?,
    val forgottenPasswordUrl: String?,
    val suffix: String?,
    val wrapping: Boolean,
    val passwordMinLength: Int,
    val compact: Boolean,

    val createGroupImageUri: String?
) {

    /** True when a suffix is set and is not blank. */
    fun hasSuffix(): Boolean {
        // An empty or whitespace-only suffix counts as absent, the same as null.
        return suffix != null && !suffix.isBlank()
    }

    /** True when no limit is set or the limit is positive. */
    fun isWithinLimit(): Boolean {
        // A limit of zero fails, just like a negative one.
        return maxJoinPadoqsLimit == null || maxJoinPadoqsLimit > 0
    }

    /**
     * Fixed string, so title, forgottenPasswordUrl and suffix never appear.
     */
    override fun toString(): String {
        return "██"
    }
}
