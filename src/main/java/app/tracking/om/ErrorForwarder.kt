package app.tracking.om

// Forwards the response and the error to the wrapped callback.
internal class ErrorForwarder(
    private val callback: k5.a_2<m5.c_2>
) : (m5.c_2?, Throwable?) -> Unit {

    /**
     * Passes both arguments to the callback unchanged, including nulls.
     */
    override fun invoke(response: m5.c_2?, error: Throwable?) {
        callback.a(response, error)
    }
}
