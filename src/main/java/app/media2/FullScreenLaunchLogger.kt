/*
 * Passes the fixed "Launch full screen" message to x00.a_2.a.a and ignores the media argument.
 */
package app.media2

import productsummary.ProductSummaryParcel

object FullScreenLaunchLogger : (ProductSummaryParcel) -> Unit {
    override fun invoke(media: ProductSummaryParcel) {
        x00.a_2.a.a("Launch full screen")
    }
}
