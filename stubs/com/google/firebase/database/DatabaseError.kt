// Stand-in for the Firebase Realtime Database error handed to a cancelled listener.
package com.google.firebase.database

class DatabaseError(val code: Int, val message: String) {
    fun toException() = DatabaseException("Firebase Database error: $message")
}
