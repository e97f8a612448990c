/*
 * Wraps GlideHolder.fromMeasure as an Rx Function, so a Measure maps to a list of Fare.
 */
package app.factory2

import app.model6.GlideHolder
import app.model14.Measure
import io.reactivex.functions.Function

object ResultMapper: Function<Measure, List<Fare>> {

    override fun apply(t: Measure): List<Fare> {
        return GlideHolder.fromMeasure(t)
    }

}
