// Stand-in for the Firebase Realtime Database path check: a path may not hold . # $ [ ].
package validation

import com.google.firebase.database.DatabaseException

object Booking {
    @JvmStatic
    fun check(path: String) {
        if (path.any { it in ".#$[]" }) throw DatabaseException("Invalid Firebase Database path: $path")
    }
}
