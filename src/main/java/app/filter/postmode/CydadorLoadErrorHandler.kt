package app.filter.postmode

import x00.a_2

class CydadorLoadErrorHandler(
    val viewModel: FilterPostModeViewModel
) : (Throwable) -> Unit {
    /**
     * Logs, then defers to filterRepository.handle; cydadorLiveData gets no value on failure.
     */
    override fun invoke(p1: Throwable) {
        a_2.a.e(p1, "Failed to get cydador for filter post mode")
        viewModel.filterRepository.handle(p1)
    }
}
