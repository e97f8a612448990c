/*
 * Turns the listener callbacks of the config's transfer manager into emissions for a single
 * request. On subscription, a listener is registered with the manager first, and then the request
 * is enqueued. Only callbacks whose task id matches the request's s field act: completion,
 * progress pairs and errors are forwarded to the emitter, and g passes the listener back to the
 * manager.
 */
package upload

import cx.h_2
import cx.i_2
import rv.j_2
import rv.p_2

/**
 * Utility class that makes the subscription to a file transfer artificially.
 */
class TransferSubscriber<T>(private val downloader: UploadConfig, private val request: p_2) : i_2<Pair<String, Int>> {

    override fun a(emitter: h_2<Pair<String, Int>>) {
        val listener = object : j_2 {

            // Other tasks sharing the same manager reach this listener too, so their callbacks are
            // ignored by id.
            override fun i(task: rv.a_2) { if (task.id == request.s) emitter.onComplete() }
            override fun o(task: rv.a_2) {}

            override fun m(task: rv.a_2) {}

            // The pair is built from the task's own values, not from the received and total
            // arguments.
            override fun b(task: rv.a_2, received: Long, total: Long) { if (task.id == request.s) emitter.d(Pair(task.v0(), task.V())) }
            override fun p(task: rv.a_2) {}
            override fun d(task: rv.a_2, aws: List<aw.c_2>, pos: Int) {}
            override fun e(task: rv.a_2) {}

            override fun a(task: rv.a_2, info: rv.c_2, e: Throwable?) {
                if (task.id == request.s) if (e != null && !emitter.j(e)) cy.a_2.b(e)
            }

            override fun t(task: rv.a_2) {}

            override fun g(task: rv.a_2) {
                if (task.id == request.s) downloader.downloadManager.g(this)
            }

            override fun c(task: rv.a_2, block: aw.c_2, count: Int) {}

            override fun x(task: rv.a_2, waiting: Boolean) {}

        }

        downloader.downloadManager.i(listener)

        // Enqueue the request to start the transfer
        downloader.downloadManager.a(request)
    }

}
