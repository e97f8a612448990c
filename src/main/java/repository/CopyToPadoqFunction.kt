package repository

import io.reactivex.functions.Function

/**
 * Copies the post into one padoq, hands the result to the progress callback and passes it on.
 */
class CopyToPadoqFunction(
    private val repository: PadoqRepository,
    private val postId: String?,
    private val progressCallback: (PadoqRepository.CopyResult) -> Unit
) : Function<String, PadoqRepository.CopyResult> {
    override fun apply(slug: String): PadoqRepository.CopyResult =
        repository.copyPost(slug, postId).also(progressCallback)
}
