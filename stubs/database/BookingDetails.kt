// Firebase Realtime Database reference under another name the app uses for it.
package database

typealias BookingDetails = com.google.firebase.database.DatabaseReference
