// Firebase Realtime Database reference under the shrunken name the app also uses for it.
package ja

typealias g_2 = com.google.firebase.database.DatabaseReference
