/*
 * Error callback for membership loading: passes the throwable to x00.a_2.a.e and errorLogger, then
 * posts Invalid for an IllegalArgumentException, as MetadataExtractor throws, and Error for
 * anything else.
 */
package app.deeplinks

class MembershipErrorHandler(val viewModel: TileCommunityViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        x00.a_2.a.e(e, "Failed to get tile community membership state")
        viewModel.errorLogger.handle(e)
        when (e) {
            is IllegalArgumentException -> viewModel.mutableState.postValue(TileCommunityViewModel.TileCommunityState.Invalid)
            else -> viewModel.mutableState.postValue(TileCommunityViewModel.TileCommunityState.Error)
        }
    }
}
