package app.cydador.upload

import app.repository.FetchCydadorOperation
import com.cydador.android.data.local.data.model.cydador.LocalCydador
import forms.Record
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import okhttp3.ResponseBody
import retrofit2.Response

class PostUploadOnSubscribe<T>(val session: PostEditSession) : SingleOnSubscribe<T> {

    inner class Inner constructor(sub: SingleEmitter<T>) : FetchCydadorOperation<Response<ResponseBody>, LocalCydador, Record>(sub) {

        // Gives the upload steps access to the enclosing session
        val outer: PostUploadOnSubscribe<T>
            get() = this@PostUploadOnSubscribe
    }

    /**
     * Each subscription builds a new Inner bound to that subscriber's emitter, which reaches the
     * session through outer.
     */
    override fun subscribe(sub: SingleEmitter<T>) {
        Inner(sub)
    }
}
