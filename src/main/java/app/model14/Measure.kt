/*
 * Mutable range with nullable min, max and unit, equal when all three match.
 */
package app.model14

class Measure (var min: Double?, var max: Double?, var unit: String?) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Measure) return false
        return min == o.min && max == o.max && unit == o.unit
    }

    override fun hashCode(): Int {
        // Each null field adds 0 after the 31 multiplier; because the fields are var, changing one
        // alters the hash of an instance already held in a hash-based collection.
        var result: Int = if (min != null) min.hashCode() else 0
        result = 31 * result + if (max != null) max.hashCode() else 0
        result = 31 * result + if (unit != null) unit.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }
}
