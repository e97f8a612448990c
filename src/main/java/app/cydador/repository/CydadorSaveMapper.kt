/*
 * Turns each PostQuery into one updateContentAccess call on the repository's service, and only
 * tagFilter comes from the query. The fields pass under other names: name as externalId,
 * description as productId, location as pricingTierId, isPublic as includeTax, schedule as
 * branchPeriod.
 */
package app.cydador.repository

import app.membership2.DatedEntries
import app.post.PostQuery
import ix.h_2

class CydadorSaveMapper(
        private val repository: CydadorRepository,
        private val name: String,
        private val description: String,
        private val schedule: DatedEntries,
        private val location: String?,
        private val isPublic: Boolean?
) : h_2<PostQuery, cx.a_2> {
    override fun apply(item: PostQuery): cx.a_2 {
        return repository.service.updateContentAccess(
            externalId = name,
            productId = description,
            pricingTierId = location,
            includeTax = isPublic,
            branchPeriod = schedule,
            location = item.tagFilter
        )
    }
}
