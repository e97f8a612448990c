package events

/** Each event as Unit, where only its arrival counts. */
fun <T> cx.p_2<T>.mapToUnit(): cx.p_2<Unit> = j { }
