/*
 * Forwards each stream failure, with a message, to the owner timeline's errorHandler.
 */
package app.chat2

class MessagesErrorHandler(private val owner: MessageTimeline) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        x00.a_2.a.e(throwable, "Failed to observe messages")
        owner.errorHandler.handle(throwable)
    }
}
