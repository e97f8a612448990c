/*
 * Declares a PaymentRecord read by Int id, a FlaggedQuintet read, and Octet insertion.
 */
package api

import app.status2.FlaggedQuintet
import app.status2.Octet
import app.status2.PaymentRecord

interface RegionApi {
    fun getRegion(id: Int): cx.v_2<PaymentRecord>
    fun watchRegions(): cx.v_2<FlaggedQuintet>
    fun addRegion(type: Octet): cx.a_2
}
