/*
 * Acts as a Provider whose resolve returns CollectionApi's clearCollections Completable unchanged.
 */
package app.cydador.sync2

import api.CollectionApi
import app.maintenance.state.Provider
import io.reactivex.Completable

class ChatSessionProvider(
    val chatRepository: CollectionApi,
) : Provider {
    override fun resolve(): Completable {
        return chatRepository.clearCollections()
    }
}
