package app.onboarding.joinpadoqs

/**
 * Logs and reports errors of type [Throwable] that are encountered when calling [JoinRequest.apply]
 */
internal class JoinErrorHandler(
    private val joinRequest: JoinRequest,
    private val cydador: JoinCydadorItem
) :
    ix.j_2<Throwable> {

    /**
     * The log names the cydador id, so a failed join can be traced to that cydador.
     */
    override fun a(error: Throwable): Boolean {
        x00.a_2.a.e(error, "Failed to join cydador:${cydador.id}")
        joinRequest.viewModel.errorTracker.handle(error)
        return true
    }
}
