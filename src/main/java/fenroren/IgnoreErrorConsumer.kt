/*
 * Consumer that accepts any value, null included, and does nothing with it.
 */
package fenroren

import functions.Consumer

object IgnoreErrorConsumer : Consumer<Any?> {
    override fun accept(throwable: Any?) {
    }
}
