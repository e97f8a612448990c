/*
 * Counts list entries whose isRegularMember() is true; an empty list yields 0.
 */
package app.cydador.repository

import app.membership2.Group2
import ix.h_2

object ActiveCydadorCounter : h_2<List<Group2>, Int> {
    override fun apply(item: List<Group2>): Int {
        return item.filter { it.isRegularMember() }.size
    }
}
