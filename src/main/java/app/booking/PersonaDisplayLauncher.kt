/*
 * Opens the persona display screen for a slot's booked users. Each BookedUser becomes a
 * PersonaData, marked as self when its fullName equals the current persona's id. The list goes
 * into the activity's configuration extra along with a localized title, the theme and the venue
 * id. currentPersona must already be loaded, since it is read with !!.
 */
package app.booking

import android.content.Context
import android.content.Intent
import app.category.ColorPalette
import app.persona3.PersonaData
import com.cydador.android.core.ui.widgets.personadisplay.BasicPersonaForDisplayActivity
import com.vitastudent.my.R
import kotlin.jvm.internal.Lambda

internal class PersonaDisplayLauncher(
    private val host: BookingManagementFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The argument must be a List of BookedUser, or this throws ClassCastException.
        val iterable: Iterable<BookingSlot.BookedUser> = p1 as List<BookingSlot.BookedUser>
        val fragment = host.fragment
        val context: Context = fragment.requireContext()
        val string: String? = host.fragment.resources.getString(R.string.feature_maintenance_basic_persona_for_display_title)
        val theme: ColorPalette = host.fragment.configuration.theme
        // Sizes the list to the input when it is a Collection, and otherwise starts at 10.
        val size: Int = if (iterable is Collection<*>) iterable.size else 10
        val list: ArrayList<PersonaData> = ArrayList(size)
        val iterator = iterable.iterator()
        while (iterator.hasNext()) {
            val user: BookingSlot.BookedUser = iterator.next()
            val fullName: String? = user.fullName
            val displayName: String? = user.displayName
            val isSelf: Boolean = fullName == host.fragment.viewModel.currentPersona.value!!.id
            val avatarUrl: String? = user.avatarUrl
            val userKey: String? = user.userKey
            val item = PersonaData(userKey, fullName, displayName, avatarUrl, isSelf)
            list.add(item)
        }
        val venueId: String? = host.fragment.configuration.venueId
        fragment.startActivity(
            Intent(
                context,
                BasicPersonaForDisplayActivity::class.java
            )
                .putExtra(
                    "arg.basicpersonasdisplay.configuration",
                    BasicPersonaForDisplayActivity.Configuration(
                        string,
                        theme,
                        list,
                        venueId
                    )
                )
        )
        return Unit
    }
}
