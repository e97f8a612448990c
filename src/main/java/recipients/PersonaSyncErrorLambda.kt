/*
 * Error handler for the community lookup started in the view model: logs the failure through
 * x00.a_2.a.e and passes it to repository.
 */
package recipients


class PersonaSyncErrorLambda(private val viewModel: CreatePostRecipientsViewModel) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to synchronise personas for communityId")
        viewModel.repository.handle(error)
    }
}
