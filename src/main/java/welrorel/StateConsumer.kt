package welrorel

class StateConsumer(
    private val viewModel: MenuViewModel
) : ix.f_2<fx.c_2> {
    /**
     * Ignores the value it receives and only signals that loading has begun.
     */
    override fun accept(t: fx.c_2) {
        viewModel.mutableState.postValue(MenuViewModel.MenuState.Loading)
    }
}
