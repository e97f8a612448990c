/*
 * Publishes the Record, mapped to a draft, with its locked flag set from the paired Group2's admin
 * status.
 */
package cydador.members

import app.drawer.mapCydador
import app.membership2.Group2
import forms.Record

class PersonasLoadedHandler(
  private val viewModel: MembersViewModel
) : (Pair<Record, Group2>) -> Unit {

  override fun invoke(p1: Pair<Record, Group2>) {
    viewModel.personasData.j(
      p1 .first.mapCydador()
        .apply { locked = p1.second.isAdmin }
    )
  }
}
