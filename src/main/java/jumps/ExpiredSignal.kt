/*
 * ExpiredSignal extends Throwable directly and adds no fields, message or cause.
 */
package jumps

class ExpiredSignal : Throwable()
