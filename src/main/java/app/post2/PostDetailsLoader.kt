package app.post2

import api.AccountApi
import api.CalendarApi2
import forms.Choice
import app.model5.AttachmentBundle
import com.cydador.android.domain.usecase.post.ExtTypeTemplateGenerator
import io.reactivex.Completable
import io.reactivex.functions.Function
import usecase.BaseUseCase

class PostDetailsLoader(b: AccountApi, val api: CalendarApi2, val generator: ExtTypeTemplateGenerator) : BaseUseCase(b) {
    // Edits the post: addressed by its cydador when one is given, otherwise by its URL.
    class DetailsRequest(
        val loader: PostDetailsLoader,
        val postId: String?,
        val text: String?,
        val root: Int,
        val bundle: AttachmentBundle,
        val list: List<String>,
        val s3: String?,
        val choice: Choice?,
        val owner: String?,
    ) : (Map<String, String>?) -> Completable {
        /**
         * The repository's edit calls take the post's address first and the post id (text) second:
         * a non-null postId is the post's cydador, otherwise owner is the post's URL.
         */
        override fun invoke(map: Map<String, String>?): Completable {
            return if (postId != null) {
                loader.api.editPost(postId, text!!, root, bundle, list, s3, choice?.value, map)
            } else {
                loader.api.editPostByUrl(owner!!, text!!, root, bundle, list, s3, choice?.value, map)
            }
        }
    }

    class CachedDetailsMapper(val request: DetailsRequest) : Function<Map<String, Any?>, Completable> {
        /** The template's attributes are all text (profile fields, locale values, extra params). */
        @Suppress("UNCHECKED_CAST")
        override fun apply(o: Map<String, Any?>): Completable {
            return request.invoke(o as Map<String, String>)
        }
    }

    /**
     * Argument order differs from DetailsRequest: s1 becomes owner and s2 becomes text.
     */
    fun loadPostDetails(s: String?, s1: String?, s2: String?, i: Int, a: AttachmentBundle, list: List<String>, s3: String?, c: Choice?): Completable {
        val req = DetailsRequest(this, s, s2, i, a, list, s3, c, s1)
        // With a choice, its template is loaded first and passed as the map; without one the map
        // is null.
        return if (c != null) {
            generator.buildTemplates(true, c).flatMapCompletable(CachedDetailsMapper(req))
        } else {
            req.invoke(null)
        }
    }
}
