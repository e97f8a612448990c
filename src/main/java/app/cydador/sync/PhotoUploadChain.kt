package app.cydador.sync

import forms.Record as Padoq

class PhotoUploadChain(
    val scope: CydadorRepository.PhotoScope,
    val request: CydadorRepository.FileWithMetadata,
) : ix.h_2<Any?, Any?> {
    override fun apply(it: Any?): Any {
        it as Padoq
        // The incoming value is only cast. The cydador is fetched again by id before uploading.
        return scope.repository.findStorage(scope.cydadorId)
            .j(PhotoUploadStep(this))
    }
}
