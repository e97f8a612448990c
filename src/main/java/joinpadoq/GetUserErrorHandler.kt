package joinpadoq

/** The signed-in user could not be read: there is no e-mail to show. */
class GetUserErrorHandler(private val viewModel: JoinCydadorViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.avatarUrlLiveData.j(null)
    }
}
