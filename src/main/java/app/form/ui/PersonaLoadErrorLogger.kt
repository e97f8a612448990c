package app.form.ui

/** Logs a failure to load the personas for a question. */
object PersonaLoadErrorLogger : (Throwable) -> Unit {
    /**
     * The error is only logged here and is not rethrown.
     */
    override fun invoke(t: Throwable) {
        x00.a_2.a.e(t, "Failed to get personas for question")
    }
}
