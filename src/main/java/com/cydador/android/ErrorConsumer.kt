/*
 * Adapts a Kotlin function into an app.rx Consumer, forwarding each throwable to it.
 */
package com.cydador.android

import app.rx.Consumer

class ErrorConsumer(private val function: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        function.invoke(t)
    }
}
