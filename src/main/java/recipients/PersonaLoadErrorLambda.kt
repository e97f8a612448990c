/*
 * Logs a persona fetch failure through x00.a_2.a.e, then hands the same error to the view model's
 * repository.
 */
package recipients


class PersonaLoadErrorLambda(private val viewModel: CreatePostRecipientsViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to observe personas")
        viewModel.repository.handle(error)
    }
}
