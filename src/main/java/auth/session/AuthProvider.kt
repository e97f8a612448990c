package auth.session

import database.BookingDetails
import storage.Session

/**
 * Hands callers a session together with a booking repository.
 */
interface AuthProvider {
    val session: Session
    val repository: BookingDetails
}
