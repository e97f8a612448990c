package network.call

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * One request of the SDK client, not yet sent: execute() sends it on the calling thread and returns
 * the parsed response. executorService and executor are the client's, for work off that thread.
 */
class NetworkCall<T>(
    private val task: () -> T,
    val executorService: ExecutorService,
    val executor: Executor
) {
    fun execute(): T = task()
}
