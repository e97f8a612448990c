package app.briteto

import kotlin.jvm.internal.Ref
import repository.PadoqRepository

/**
 * Marks the copy as failed in the shared flag when one padoq fails, then hands the result on to
 * the row update.
 */
class CopyProgressCallback(
    private val status: Ref.BooleanRef,
    private val resultCallback: (PadoqRepository.CopyResult) -> Unit
) : (PadoqRepository.CopyResult) -> Unit {
    override fun invoke(result: PadoqRepository.CopyResult) {
        if (result.failed) status.element = true
        resultCallback(result)
    }
}
