/*
 * LockSignal is a Throwable subclass that carries no message or extra state.
 */
package jumps

class LockSignal : Throwable()
