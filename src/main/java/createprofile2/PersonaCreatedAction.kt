/*
 * Reports success by passing true to the view model's profileCreated.
 */
package createprofile2

internal class PersonaCreatedAction(private val viewModel: CydadorProfileInfoViewModel) :
		() -> Unit {
	override fun invoke() {
		viewModel.profileCreated.l(true)
	}
}
