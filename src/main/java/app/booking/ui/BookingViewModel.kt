/*
 * ViewModel that, when created, builds a chain from repository.database.findStorage(userId) and
 * tracker.load(userId). Failures from that chain go to DetailsErrorHandler, and results go to
 * DetailsSuccessHandler, which writes a DetailsState into details. The object the chain returns is
 * stored in disposables and used again in onCleared. BookingViewModelFactory passes its five
 * constructor values straight through.
 */
package app.booking.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2
import app.booking.selection.BookingItem
import app.category.ColorPalette
import app.model.availability.Schedule
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.sync2.ItemQuery
import rxjava.ext.f
import ey.a_2
import fx.b_2
import reactive.SourceSelector

class BookingViewModel(
    session: PersonaRepository,
    presenterDep: ErrorHandler,
    userId: String,
    repository: ItemQuery,
    tracker: SourceSelector
) : ViewModel() {

    val results = s_2<BookingItem>()
    val details = s_2<DetailsState>()

    private val disposables = b_2(0)

    data class DetailsState(val info: ColorPalette?, val price: Schedule?) {
        // toString returns a fixed placeholder, so neither field appears when the state is
        // printed.
        override fun toString(): String = "██"
    }

    init {
        disposables.b(repository.database.findStorage(userId)
            .p(tracker.load(userId))
            .w(a_2.c)
            .f(DetailsErrorHandler(presenterDep), DetailsSuccessHandler(this))
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    class BookingViewModelFactory(
        private val session: PersonaRepository,
        private val presenterDep: ErrorHandler,
        private val userId: String,
        private val repository: ItemQuery,
        private val tracker: SourceSelector
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // The cast is unchecked: a BookingViewModel is returned whatever modelClass asks for.
            return BookingViewModel(session, presenterDep, userId, repository, tracker) as T
        }
    }

}
