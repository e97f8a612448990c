/*
 * MessageSignal passes its optional message, which defaults to null, on to Throwable.
 */
package jumps

class MessageSignal(message: String? = null) : Throwable(message)
