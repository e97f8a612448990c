/*
 * SealSignal is a Throwable with no message, and getMessage on it returns null.
 */
package jumps

class SealSignal : Throwable()
