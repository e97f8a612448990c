/*
 * Mutable holder of two repositories, a nullable subscription and a granted flag; the grant
 * handlers reset granted.
 */
package app.nonetwork

import app.data.AvatarRepository
import app.data.PersonaRepository
import app.rx.Subscription

class GroupingState(
    val repository: AvatarRepository,
    val preferences: PersonaRepository
) {
    var request: Subscription? = null
    var granted = false
}
