/*
 * Starts a request that moves a slot's ticket to CANCELLED: it first resets personaState to Empty,
 * then has the view model's RequestPipeline build the call on the io scheduler from the persona
 * id, the slot's note and queue position, with four callbacks bound to the view model. The
 * subscription joins disposables, so onCleared disposes it.
 */
package app.booking

import app.event.TicketStatus
import app.post2.RequestPipeline
import kotlin.jvm.internal.Lambda
import io.reactivex.schedulers.Schedulers as SchedulerProvider

internal class BookingRequestHandler(
    private val host: BookingManagementFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val booking: BookingSlot = p1 as BookingSlot
        val fragment = host.fragment
        val viewModel: BookingViewModel = fragment.viewModel
        viewModel.personaState.value = BookingViewModel.PersonaState.Empty
        val pipeline: RequestPipeline = viewModel.bookingService
        val personaId: String = viewModel.personaId
        val title: String? = booking.note
        // A null queuePosition or note throws NullPointerException here, before anything is built.
        val queuePosition: Int = booking.queuePosition!!
        val status: TicketStatus = TicketStatus.CANCELLED
        val subscription = pipeline.build(
            personaId,
            title!!,
            queuePosition,
            status,
            SchedulerProvider.io(),
            SlotSplitTask(viewModel, booking),
            CancellationDeniedAction(viewModel),
            CancelErrorConsumer(viewModel),
            EmitStateAction(viewModel)
        )
        viewModel.disposables.add(subscription)
        return Unit
    }
}
