/*
 * Predicate that keeps API documents whose contact equals the filter document's contact.
 */
package app.cydador.sync

import app.model14.Submission as ApiDocument

class CydadorKeyMatch(
    private val filter: CydadorRepository.KeyFilter,
) : (ApiDocument) -> Boolean {
    override fun invoke(document: ApiDocument) = document.contact == filter.document.contact
}
