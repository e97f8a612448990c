/*
 * WaitSignal is a Throwable subclass that holds no message or state.
 */
package jumps

class WaitSignal : Throwable()
