/*
 * Runs the create-cydador flow as a Single source. Each subscription constructs an Inner bound to
 * its emitter, and Inner's initializer passes four stages to FetchCydadorOperation.run. The stages
 * share only the PostEditSession, which supplies the draft data, the remote API and the DAO.
 */
package app.cydador.upload

import app.local.dao.CydadorDao
import app.repository.FetchCydadorOperation
import com.cydador.android.data.api.responses.models.cydador.ApiCydador
import com.google.gson.Gson
import io.reactivex.Single
import retrofit2.HttpException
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

        // The request is built and posted, the new cydador (named in the answer) is fetched and
        // stored, and its domain form is emitted.
        init {
            val session = outer.session
            // fromCallable defers BuildPostRequest, including its file read, until the Single is
            // subscribed.
            run(
                Single.fromCallable(BuildPostRequest(this)).flatMap { SubmitPostRequest(this).apply(it) as Single<Response<ResponseBody>> },
                { response ->
                    if (!response.isSuccessful) throw HttpException(response)
                    // The body is parsed with a new Gson instance. An empty body or a missing id
                    // throws a NullPointerException here.
                    val created = Gson().fromJson(response.body()!!.charStream(), ApiCydador::class.java)
                    session.remote.getCydadorDetails(created.id!!).map { details ->
                        if (!details.isSuccessful) throw HttpException(details)
                        details.body()!!.toLocalCydador()
                    }
                },
                { local -> (session.handler as CydadorDao).insert(local) },
                { local -> local.mapToDomain() }
            )
        }
    }

    /**
     * No reference to Inner is kept, because its initializer calls run itself.
     */
    override fun subscribe(sub: SingleEmitter<T>) {
        Inner(sub)
    }
}
