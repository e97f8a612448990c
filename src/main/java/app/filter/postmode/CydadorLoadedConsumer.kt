package app.filter.postmode

import app.drawer.mapDetail
import forms.Record

class CydadorLoadedConsumer(
    val viewModel: FilterPostModeViewModel
) : (Record) -> Unit {
    /**
     * Converts the loaded Record with mapDetail before handing it to cydadorLiveData.
     */
    override fun invoke(p1: Record) {
        viewModel.cydadorLiveData.j(mapDetail(p1))
    }
}
