/*
 * Maps one selected item to a saveContent call built from the stored profile's username and email,
 * and attaches JoinErrorHandler to the wrapped request.
 */
package app.onboarding.joinpadoqs


/**
 * Joins a cydador with the details of the stored profile.
 */
internal class JoinRequest(val viewModel: JoinPadoqsViewModel) :
    ix.h_2<JoinCydadorItem, Any> {

    override fun apply(cydador: JoinCydadorItem): Any {
        // profile is lateinit and is set by ProfileStore in the init chain; reading it before that
        // emission throws UninitializedPropertyAccessException.
        val profile = viewModel.profile
        // The id!! below throws NullPointerException for an item whose id is null.
        val request = viewModel.joinService.saveContent(
            id = cydador.id!!,
            variantId = profile.username,
            loginType = profile.email,
            creator = true,
            loader = true
        )
        return cx.a_2.of(request.ignoreElement())
            .m(JoinErrorHandler(this, cydador))
    }
}
