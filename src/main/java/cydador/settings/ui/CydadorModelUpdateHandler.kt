/*
 * Replaces the view model's cydador state with a model mapped from a record, keeping the deleted,
 * writable and count values of the previous state.
 */
package cydador.settings.ui

import app.drawer.mapCydador
import forms.Record

class CydadorModelUpdateHandler(private val viewModel: CydadorSettingsViewModel) : Function1<Record, Unit> {
    override fun invoke(record: Record) {
        val cydadorState = viewModel.cydadorState
        val cydadorModel = record.mapCydador()
        cydadorModel.deleted = viewModel.cydadorState.value!!.deleted
        cydadorModel.writable = viewModel.cydadorState.value!!.writable
        cydadorModel.count = viewModel.cydadorState.value!!.count
        cydadorState.value = cydadorModel
    }
}
