/*
 * Maps a member to its display name, the key ListObserver uses to sort the admin list
 * case-insensitively.
 */
package cydador.members.ui

import com.cydador.android.core.model.persona.MemberModel
import com.cydador.android.core.model.persona.displayName

object IdSelector : (MemberModel) -> String{
    override fun invoke(profile: MemberModel) = profile.displayName
}
