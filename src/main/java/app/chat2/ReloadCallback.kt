package app.chat2

/**
 * Callback that invalidates the message range cache.
 */
internal class ReloadCallback(val owner: MessageRangeCache) : (() -> Unit) {

    /**
     * Each call invalidates owner. This class keeps no state.
     */
    override fun invoke() {
        owner.invalidate()
    }
}
