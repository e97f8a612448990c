/*
 * ContinueSignal extends Throwable without a message, so only its type carries any meaning.
 */
package jumps

class ContinueSignal : Throwable()
