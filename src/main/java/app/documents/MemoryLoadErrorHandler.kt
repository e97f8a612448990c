/*
 * Passes the throwable with a fixed message to x00.a_2.a.e, then hands it on to repository.handle.
 */
package app.documents

import app.network.ErrorHandler

class MemoryLoadErrorHandler(private val repository: ErrorHandler) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        x00.a_2.a.e(throwable, "Failed to get cydador documents in memory")
        repository.handle(throwable)
    }
}
