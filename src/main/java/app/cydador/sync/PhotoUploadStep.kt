package app.cydador.sync

import forms.Record as Padoq
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class PhotoUploadStep(private val chain: PhotoUploadChain) : ix.h_2<Any?, cx.v_2<*>> {
    override fun apply(response: Any?): cx.v_2<*> {
        val target = response as Padoq
        val scope = chain.scope
        val repository = scope.repository
        val image = target.media!!
        val file = chain.request.file
        val cydadorId = scope.cydadorId
        // The upload goes to the promo image URL of the freshly fetched cydador and is always
        // labelled image/jpeg, whatever the file holds.
        return repository.reportApi
            .uploadJpegImage(image.name!!, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
            .j(PromoImageChain(repository, cydadorId, image))
    }
}
