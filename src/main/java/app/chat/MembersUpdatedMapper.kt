package app.chat

import messaging.MemberListFormatter

/**
 * Words the message that tells a chat who added which members, through the member list
 * formatter.
 */
class MembersUpdatedMapper(private val formatter: MemberListFormatter) : (String?, List<String?>) -> String? {
    override fun invoke(userName: String?, memberNames: List<String?>): String? =
        formatter.formatMemberNames(userName.orEmpty(), memberNames.filterNotNull())
}
