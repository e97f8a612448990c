/*
 * Hands the error to accountRepository.handleError, then passes a message naming the persona to
 * x00.a_2.a.c, where a null persona appears as "null".
 */
package app.createpost.bindings

class PersonaErrorHandler(
    private val viewModel: ReferenceDataViewModel,
    private val persona: String?
) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.accountRepository.handleError(error)
        x00.a_2.a.c("Unable to retrieve user's persona in examplo: $persona")
    }
}
