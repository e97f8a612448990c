package app.payments2

import java.util.Comparator

/**
 * Orders payment sections by date, newest first, by swapping the arguments to compareValues. A
 * null section throws.
 */
internal class SectionDateComparator : Comparator<PayActivityAdapter.PaymentSection> {
    override fun compare(o1: PayActivityAdapter.PaymentSection?, o2: PayActivityAdapter.PaymentSection?): Int {
        val d1 = o1!!.date
        val d2 = o2!!.date
        return compareValues(d2, d1)
    }
}
