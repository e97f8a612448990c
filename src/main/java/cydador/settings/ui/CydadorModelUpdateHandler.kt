package cydador.settings.ui

import app.drawer.mapDetail
import forms.Record

class CydadorModelUpdateHandler(private val viewModel: CydadorSettingsViewModel) : Function1<Record, Unit> {
    override fun invoke(record: Record) {
        val cydadorState = viewModel.cydadorState
        val cydadorModel = mapDetail(record)
        // Archived, writable and count come from the current state, not from the record.
        cydadorModel.archived = viewModel.cydadorState.value.archived
        cydadorModel.writable = viewModel.cydadorState.value.writable
        cydadorModel.count = viewModel.cydadorState.value.count
        // The state is assigned only after the kept fields are copied, so observers see one
        // complete model.
        cydadorState.value = cydadorModel
    }
}
