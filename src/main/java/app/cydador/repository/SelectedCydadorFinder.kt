package app.cydador.repository

import app.membership2.Group2
import ix.h_2

/**
 * Returns the first cydador flagged as treasurer.
 *
 * @throws NoSuchElementException if no cydador is flagged.
 */
object SelectedCydadorFinder : h_2<List<Group2>, Group2> {
    override fun apply(item: List<Group2>): Group2 {
        // List order decides the result; if several are flagged, the earliest wins.
        return item.first { it.isTreasurer }
    }
}
