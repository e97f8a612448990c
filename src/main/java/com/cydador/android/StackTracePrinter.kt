/*
 * Error callback that prints the stack trace of each throwable it receives.
 */
package com.cydador.android

object StackTracePrinter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
