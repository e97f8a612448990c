package app.model6

import android.os.Parcel
import android.os.Parcelable
import app.booking2.BookingOffer
import app.item.ParcelableItem
import com.cydador.android.core.AuthAction
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment.CydadorSelectionMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner
import java.util.Currency
import java.util.Date

/**
 * The hand-written parcel layouts of the launch arguments the jobs pass (the padoq selection's mode, the sign-up and
 * log-in configurations) and of a post's offer: each comes back equal, nullable values included.
 */
@RunWith(AppRunner::class)
class ParcelRoundTripTest {

    private fun <T : Parcelable> roundTrip(value: T): T {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            parcel.setDataPosition(0)
            return parcel.readParcelable(javaClass.classLoader)!!
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun launchArgumentsComeBackEqual() {
        // A set offset travels as a marker and its value, a null one as a lone 0.
        val span = Span.EnumSpan(CydadorSelectionMode.MY_POSTS, 3, null)
        assertEquals(span, roundTrip(span))
        val code = Setting2.Record("123456", "ann@example.com", null)
        assertEquals(code, roundTrip(code))
        assertEquals(Setting2.Flag(true), roundTrip(Setting2.Flag(true)))
        assertEquals(Receipt(AuthAction.LOG_IN), roundTrip(Receipt(AuthAction.LOG_IN)))
    }

    @Test
    fun anOfferComesBackEqual() {
        fun offer(capacity: Int?, discount: Int?, items: List<ParcelableItem>?) = BookingOffer("r1", "Swap", true,
                false, Date(1_000), null, capacity, null, true, false, 2, items, Currency.getInstance("EUR"), 12.5, null,
                discount, true)
        assertEquals(offer(10, null, emptyList()), roundTrip(offer(10, null, emptyList())))
        assertEquals(offer(null, 3, null), roundTrip(offer(null, 3, null)))
    }
}
