/*
 * Mutable latitude and longitude pair with value equality.
 */
package app.model14

class GeoPoint (var latitude: Double, var longitude: Double) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is GeoPoint) return false
        // compareTo makes NaN equal to NaN and keeps 0.0 apart from -0.0, matching the bit-based
        // hash below.
        return latitude.compareTo(o.latitude) == 0 && longitude.compareTo(o.longitude) == 0
    }

    override fun hashCode():  Int{
        var result: Int
        var temp: Long
        temp = java.lang.Double.doubleToLongBits(latitude)
        // Folds each coordinate's 64 bits into 32 by xoring the halves; latitude and longitude
        // both 0.0 give hash 0.
        result = (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(longitude)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }
}
