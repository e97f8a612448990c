/*
 * Orders tiles by ascending priority; each compared object must be a Prediction.
 */
package app.cydador.tilemenu

import app.location.model.Prediction

class TilePriorityComparator: Comparator<Any>{
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues((o1 as Prediction).priority, (o2 as Prediction).priority)
    }
}
