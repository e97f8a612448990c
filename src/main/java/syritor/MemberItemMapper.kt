/*
 * Maps a member to its display name, the key MembersObserver sorts by.
 */
package syritor

import com.cydador.android.core.model.persona.MemberModel
import com.cydador.android.core.model.persona.displayName

object MemberItemMapper : (MemberModel) -> String {
    override fun invoke( profile: MemberModel): String = profile.displayName
}
