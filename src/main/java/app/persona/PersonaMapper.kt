package app.persona

/**
 * Turns a request's reply into the completion its caller subscribes to: it completes when the
 * reply arrives and fails with the request's error. The request is handed in twice (the form the
 * post's actions call it in); the first is the one subscribed to.
 */
object PersonaMapper {
    fun map(request: io.reactivex.SingleSource<*>, @Suppress("UNUSED_PARAMETER") same: io.reactivex.SingleSource<*>): cx.a_2 =
        nx.i_2(request)
}
