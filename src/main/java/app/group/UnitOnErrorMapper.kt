/*
 * Ignores the throwable and always returns tx.q_2 wrapping Unit.
 */
package app.group

object UnitOnErrorMapper : ix.h_2<Throwable, tx.q_2<Unit>> {

    override fun apply(t: Throwable): tx.q_2<Unit> {
        return tx.q_2(Unit)
    }
}
