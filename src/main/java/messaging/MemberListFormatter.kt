/*
 * Joins member names as "A, B and C" with a localized conjunction and fills the add-member
 * template with userId and that list.
 */
package messaging

import android.content.Context
import com.vitastudent.my.R

class MemberListFormatter(private val context: Context) {

  fun formatMemberNames(userId: String, members: List<String>): String {
    val sb = StringBuilder()
    for ((i, member) in members.withIndex()) {
      // A single member is appended alone; an empty list leaves the list argument empty.
      if (i == 0) {
        sb.append(member)
      } else if (i == (members.lastIndex)) {
        sb.append(" ${context.getString(R.string.feature_chats_conjunction_and)} $member")
      } else {
        sb.append(", $member")
      }
    }

    return context.getString(
        R.string.feature_chats_add_member_format, userId, sb.toString())
  }
}
