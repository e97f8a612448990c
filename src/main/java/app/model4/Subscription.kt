/*
 * Models a subscription as one of two data variants, Summary and Detail. Both share level,
 * currency, items, flagged, dates, label, limit, enabled, rank and maxCount.
 */
package app.model4

import app.formula.ApiInfoDomain
import java.util.Currency
import java.util.Date

sealed class Subscription {

    /**
     * Every argument is required. Positionally, rank follows enabled here but follows label in
     * Detail.
     */
    data class Summary(val level: Int,
                       val currency: Currency?,
                       val items: List<ApiInfoDomain>?,
                       val flagged: Boolean,
                       val start: Date?,
                       val end: Date?,
                       val label: String?,
                       val limit: Int?,
                       val enabled: Boolean?,
                       val rank: Int,
                       val maxCount: Int?) : Subscription()

    /**
     * Defaults level to 0 and items, label, limit, enabled and maxCount to null. It adds a
     * nullable active flag that callers must still pass.
     */
    data class Detail(val level: Int = 0,
                      val currency: Currency?,
                      val items: List<ApiInfoDomain>? = null,
                      val flagged: Boolean,
                      val start: Date?,
                      val end: Date?,
                      val label: String? = null,
                      val rank: Int,
                      val limit: Int? = null,
                      val enabled: Boolean? = null,
                      val maxCount: Int? = null,
                      val active: Boolean?) : Subscription()
}
