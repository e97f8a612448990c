/*
 * Error mapper that ignores the Throwable it receives and always yields Unit.
 */
package userops

object ErrorToEmptyMapper : ix.h_2<Throwable, Any> {
    override fun apply(throwable: Throwable) {}
}
