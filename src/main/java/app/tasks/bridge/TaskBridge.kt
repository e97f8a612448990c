package app.tasks.bridge

import com.google.android.gms.tasks.Task
import cx.d_2
import cx.v_2
import cx.y_2

fun <TResult> Task<TResult>.toCompletable(): cx.a_2 {
    val source = d_2 { emitter ->
        addOnCompleteListener(TaskCompletableListener(emitter))
    }
    return nx.b_2(source)
}

fun <TResult> Task<TResult>.toObservable(): v_2<TResult> {
    val source = y_2<TResult> { emitter ->
        try {
            addOnCompleteListener(TaskObservableListener(emitter))
        } catch (ex: Exception) {
            // If registering the listener throws, the exception goes to b; only when b returns
            // false is it passed to cy.a_2.b.
            if(!(emitter as tx.a_2.a_3<TResult>).b(ex)) {
                cy.a_2.b(ex)
            }
        }
    }
    return tx.a_2<TResult>(source)
}
