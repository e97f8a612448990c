package app.cydador.sync

import entities.Padoq

class PhotoUploadChain(
    val scope: CydadorRepository.PhotoScope,
    val request: CydadorRepository.PhotoRequest,
) : ix.h_2<Any?, Any?> {
    override fun apply(it: Any?): Any {
        it as Padoq
        // The incoming value is only cast. The cydador is fetched again by id before uploading.
        return scope.repository.fetchCydador(scope.cydadorId)
            .j(PhotoUploadStep(this))
    }
}
