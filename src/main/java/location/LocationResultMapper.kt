package location

import app.model14.Measure
import io.reactivex.functions.Function
import model.toPlace

/** The fetched place's details as the search's result. */
object LocationResultMapper : Function<Measure, LocationResult> {
    override fun apply(t: Measure): LocationResult = toPlace(t)
}
