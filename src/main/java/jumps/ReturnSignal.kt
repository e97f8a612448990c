/*
 * ReturnSignal is a single shared Throwable object, so every use refers to the same instance.
 */
package jumps

object ReturnSignal : Throwable()
