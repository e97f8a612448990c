package payment.request.recipients

import app.membership2.GlideGroup
import java.util.Locale

/**
 * Orders personas by default name, ignoring case in the default locale.
 */
internal class UserNameComparator : Comparator<GlideGroup> {

    override fun compare(o1: GlideGroup, o2: GlideGroup): Int {
        return compareValues(
            o1.defaultName.lowercase(Locale.getDefault()),
            o2.defaultName.lowercase(Locale.getDefault())
        )
    }

}
