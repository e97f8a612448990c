/*
 * Posts the Loading menu state when it accepts the menu load's Disposable.
 */
package welrorel

class StateConsumer(
    private val viewModel: MenuViewModel
) : ix.f_2<io.reactivex.disposables.Disposable> {
    override fun accept(t: io.reactivex.disposables.Disposable) {
        viewModel.mutableState.postValue(MenuViewModel.MenuState.Loading)
    }
}
