package network.request

/**
 * Callback receiving a result or an error.
 */
public fun interface ResultCallback<T> {
    /**
     * Both arguments are nullable, so implementations must handle either being null.
     */
    public fun onResult(result: T?, exception: Throwable?)
}
