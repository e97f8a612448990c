/*
 * Sets the holder's i to false on every emitted value, whatever it is.
 */
package app.pay.confirm

class FlagClearingConsumer<T>(private val holder: bz.q_2) : ix.f_2<T> {
    override fun accept(t: T) {
        holder.i = false
    }
}
