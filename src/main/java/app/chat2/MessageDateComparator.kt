/*
 * Orders user profiles by birth date, earliest first, with null dates first.
 */
package app.chat2

import app.chat.model.UserProfile

class MessageDateComparator : Comparator<UserProfile> {

    override fun compare(m1: UserProfile, m2: UserProfile): Int = compareValues(m1.birthDate, m2.birthDate)
}
