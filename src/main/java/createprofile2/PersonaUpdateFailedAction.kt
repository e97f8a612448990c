/*
 * Logs the failed persona update, then passes false to the view model's profileCreated.
 */
package createprofile2

internal class PersonaUpdateFailedAction(private val viewModel: CydadorProfileInfoViewModel) :
		(Throwable) -> Unit {
	override fun invoke(t: Throwable) {
		x00.a_2.a.e(t, "Unable to update persona after hubbo creation")
		viewModel.profileCreated.l(false)
	}
}
