/*
 * UnderflowSignal is a data-free Throwable that declares no message or cause.
 */
package jumps

class UnderflowSignal : Throwable()
