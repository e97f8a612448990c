/*
 * Contract for exposing a Session and a Firebase DatabaseReference together.
 */
package auth.session

import com.google.firebase.database.DatabaseReference
import storage.Session

interface AuthProvider {
    val session: Session
    val repository: DatabaseReference
}
