/*
 * InterruptSignal is a data-free Throwable whose meaning comes from its class alone.
 */
package jumps

class InterruptSignal : Throwable()
