/*
 * YieldSignal extends Throwable with no data, so only its type carries meaning.
 */
package jumps

class YieldSignal : Throwable()
