/*
 * Orders personas by defaultName, case-insensitively under the default locale;
 * RecipientsLoadedHandler sorts with it before filtering.
 */
package payment.request.recipients

import app.membership2.Group2
import java.util.Locale

internal class UserNameComparator : Comparator<Group2> {

    override fun compare(o1: Group2, o2: Group2): Int {
        return compareValues(
            o1.defaultName.lowercase(Locale.getDefault()),
            o2.defaultName.lowercase(Locale.getDefault())
        )
    }

}
