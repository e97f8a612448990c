/*
 * ThrottleSignal is a Throwable subclass told apart from the others only by its class.
 */
package jumps

class ThrottleSignal : Throwable()
