package app.creation

import app.membership2.Group2
import app.cydador.creation.filterActive as filterActiveGroups

/** The padoq's regular members among the listed personas, the padoq's own persona left out. */
fun List<*>.filterActive(): List<Group2> = filterActiveGroups(filterIsInstance<Group2>())
