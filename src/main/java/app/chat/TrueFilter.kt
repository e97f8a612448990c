package app.chat

// Passes only true values.
internal object TrueFilter : ix.j_2<Boolean> {
    /**
     * Lets ChatInfoObserver react only to true loading emissions.
     */
    override fun a(t: Boolean): Boolean = t
}
